package com.dalvevia.aadharstatus.aadharcard.Ads;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvevia.aadharstatus.aadharcard.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Puts banner and native ads of AdMob or Facebook into the slots that the screens hand in.
 */
public class GoogleInter {
    private static GoogleInter instance;

    /**
     * Created on first use; synchronized so that two threads cannot each create one.
     */
    public static synchronized GoogleInter getInstance() {
        if (instance == null) {
            instance = new GoogleInter();
        }
        return instance;
    }

    /** An AdMob banner, added to the slot and loaded. */
    public void Banner(RelativeLayout layout, Activity activity) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.admob_banner));
        // The view goes into the slot before loading, so a failed load still leaves it there; each
        // call adds one more view to the slot.
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** A Facebook banner, added to the slot and loaded. */
    public void fb_baner(RelativeLayout layout, Activity activity) {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity,
                activity.getString(R.string.banner_facebook), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        layout.addView(adView);
        adView.loadAd();
    }

    /** An AdMob native ad view in the slot, showing the ad's headline once it has loaded. */
    public void NativeGoogleAdmob(Activity activity, RelativeLayout layout) {
        final UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
        final TextView headline = new TextView(activity);
        // The headline TextView is both a child of the ad view and its registered headline view,
        // so the SDK knows where the headline shows.
        adView.addView(headline);
        adView.setHeadlineView(headline);
        layout.addView(adView);
        new AdLoader.Builder(activity, activity.getString(R.string.admob_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        // Runs only when an ad has loaded; until then the headline stays empty.
                        headline.setText(ad.getHeadline());
                        adView.setNativeAd(ad);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** A Facebook native ad layout in the slot, into which the SDK renders the ad once loaded. */
    public void NativeFacebook(final Activity activity, RelativeLayout layout) {
        final NativeAdLayout adLayout = new NativeAdLayout(activity);
        layout.addView(adLayout);
        // Final so that the listener below can render this same ad once it has loaded.
        final NativeAd nativeAd = new NativeAd(activity, activity.getString(R.string.native_facebook));
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Rendering happens only here; a failed load leaves the layout in the slot but
                // empty.
                adLayout.addView(NativeAdView.render(activity, nativeAd));
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }
}
