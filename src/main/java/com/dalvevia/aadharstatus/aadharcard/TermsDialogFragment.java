/*
 * Shows a full-screen dialog with a title and terms text taken from its arguments, a banner ad,
 * and a card that leads to the in-app browser. onCreate preloads one interstitial from the network
 * chosen by the stored "isAdmob" flag. Tapping the card shows that ad if it has loaded, and the
 * ad's close callback then dismisses the dialog and starts AadharWebbrowser with the "weburl" and
 * "title" arguments. When no ad is ready, that dismiss-and-open step runs at once.
 */
package com.dalvevia.aadharstatus.aadharcard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.dalvevia.aadharstatus.aadharcard.Ads.GoogleInter;
import com.dalvevia.aadharstatus.aadharcard.Ads.InternetConnection;
import com.dalvevia.aadharstatus.aadharcard.utils.DataProccessor;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class TermsDialogFragment extends DialogFragment {

    /**
     * onCreate creates only one of these two fields, chosen by the "isAdmob" flag; the other stays
     * null.
     */
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    InterstitialAd facebookInterstitialAd;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The only reason you might override this method when using onCreateView() is
        // to modify any dialog characteristics. For example, the dialog includes a
        // title by default, but your custom layout might not need it. So here you can
        // remove the dialog title, but you must call the superclass to get the Dialog.
        return  super.onCreateDialog(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout to use as dialog or embedded fragment
        return inflater.inflate(R.layout.dialog_terms, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Get field from view
        TextView termsTextView = view.findViewById(R.id.termsText);
        TextView txtTitle = view.findViewById(R.id.titleText);
        CardView lastlayout=view.findViewById(R.id.lastlayout);
        // The banner follows the same rule as the activity: nothing is loaded without a
        // connection, otherwise AdMob or Facebook is used by the stored flag.
        if (InternetConnection.checkConnection(this.getActivity())) {
            if (DataProccessor.getInstance(getActivity()).getAdsbool("isAdmob")) {
                GoogleInter.getInstance().Banner(view.findViewById(R.id.adView), getActivity());
            } else {
                GoogleInter.getInstance().fb_baner(view.findViewById(R.id.adView), getActivity());
            }
        }
        // Fetch arguments from bundle and set title
        if(getArguments()!=null) {
            if (!TextUtils.isEmpty(getArguments().getString("title")))
                txtTitle.setText(getArguments().getString("title"));
        }
        if(getArguments()!=null){
            if(!TextUtils.isEmpty(getArguments().getString("terms")))
                termsTextView.setText(getArguments().getString("terms"));
        }
        lastlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read again at tap time to pick the ad. A loaded ad is shown and
                // navigation waits for its close callback; otherwise the dialog is dismissed and
                // the browser opened at once with weburl and title.
                if (DataProccessor.getInstance(getActivity()).getAdsbool("isAdmob")) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        TermsDialogFragment.this.dismiss();
                        Intent intent = new Intent(TermsDialogFragment.this.getActivity(), AadharWebbrowser.class);
                        intent.putExtra("weburl", getArguments().getString("weburl"));
                        intent.putExtra("title", getArguments().getString("title"));
                        startActivity(intent);
                    }
                }else{
                    if (facebookInterstitialAd.isAdLoaded()) {
                        facebookInterstitialAd.show();
                    } else {
                        TermsDialogFragment.this.dismiss();
                        Intent intent = new Intent(TermsDialogFragment.this.getActivity(), AadharWebbrowser.class);
                        intent.putExtra("weburl", getArguments().getString("weburl"));
                        intent.putExtra("title", getArguments().getString("title"));
                        startActivity(intent);
                    }

                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a default request and starts loading. Loading is asynchronous, so isLoaded stays
     * false until it finishes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Runs before onCreateView, so the interstitial starts loading while the view is still being
     * built. Each instance loads at most one ad, since nothing requests another after it closes.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DataProccessor.getInstance(getActivity()).getAdsbool("isAdmob")) {
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getActivity());
            mInterstitialAd.setAdUnitId(this.getResources().getString(R.string.admob_inter));
            requestNewInterstitial();
            // Only onAdClosed is overridden; it dismisses the dialog and opens the browser with
            // the same two arguments.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    TermsDialogFragment.this.dismiss();
                    Intent intent = new Intent(TermsDialogFragment.this.getActivity(), AadharWebbrowser.class);
                    intent.putExtra("weburl", getArguments().getString("weburl"));
                    intent.putExtra("title", getArguments().getString("title"));
                    startActivity(intent);
                }
            });
        }else{
            // The Facebook interstitial uses the placement id from resources. Only its dismissed
            // callback acts, so after a load error isAdLoaded stays false and a tap opens the
            // browser directly.
            facebookInterstitialAd = new InterstitialAd(this.getActivity(), this.getString(R.string.interstitial_facebook));

            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    TermsDialogFragment.this.dismiss();
                        Intent intent = new Intent(TermsDialogFragment.this.getActivity(), AadharWebbrowser.class);
                        intent.putExtra("weburl", getArguments().getString("weburl"));
                        intent.putExtra("title", getArguments().getString("title"));
                        startActivity(intent);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };
            // The listener is passed in through the load config, so it is in place before loading
            // starts.
            facebookInterstitialAd.loadAd(facebookInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
            }
        Log.d("API123","onCreate");
        /**
         * Change dialog style
         */
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Callback that takes two strings, for a host to implement.
     */
    public interface DialogListener {
        void onFinishEditDialog(String inputText,String inputText2);
    }
}
