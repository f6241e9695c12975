/*
 * Checks that OptionMenu fills each ad slot with the view type of the network that the "isAdmob"
 * flag picks, and that the banner slot stays empty with no network. The flag is written before
 * each menu is opened, so the menu being checked is one built after the write.
 */
package com.dalvevia.aadharstatus.aadharcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The banner and native-ad slots, filled from the network that the "isAdmob" flag picks. */
public class AdsTest extends AppTestBase {

    private static Class<?> adIn(OptionMenu menu, int slot) {
        ViewGroup view = menu.findViewById(slot);
        // Exactly one child: a slot filled twice, or left empty, fails here before the type is
        // compared.
        assertEquals(1, view.getChildCount());
        return view.getChildAt(0).getClass();
    }

    @Test
    public void slotsAreFilledFromTheChosenNetwork() {
        // Both flag values run in one test, each with a freshly opened menu.
        for (boolean admob : new boolean[]{true, false}) {
            prefs().setbool("isAdmob", admob);
            OptionMenu menu = openMenu();
            assertEquals(admob ? AdView.class : com.facebook.ads.AdView.class, adIn(menu, R.id.adView));
            for (int slot : new int[]{R.id.nativeadsfirst, R.id.nativeadssecond, R.id.nativeadsthird}) {
                assertEquals(admob ? UnifiedNativeAdView.class : NativeAdLayout.class, adIn(menu, slot));
            }
        }
    }

    @Test
    public void noBannerWithoutConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, InternetConnection.checkConnection returns false, and the menu
        // is expected to add no banner view.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ViewGroup banner = openMenu().findViewById(R.id.adView);
        assertEquals(0, banner.getChildCount());
    }
}
