/*
 * Drives each drawer item through OptionMenu.onNavigationItemSelected and checks what follows: the
 * started intent, a toast, or the fragment in the content frame. The Disclaimer and Privacy
 * screens are built from the intents the menu starts, and the HTML their WebView loads is compared
 * with the string resources. The Settings test goes through the language list dialog and checks
 * both the stored value and the restart at SplashScreen.
 */
package com.dalvevia.aadharstatus.aadharcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.preference.ListPreference;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvevia.aadharstatus.aadharcard.fragment.HomeFragment;
import com.dalvevia.aadharstatus.aadharcard.fragment.SettingsFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each drawer item: Share, More apps, Disclaimer, Privacy and Settings. */
public class DrawerTest extends AppTestBase {

    /**
     * Calls the handler directly rather than tapping the drawer, then idles 300 ms so posted work
     * runs; the result is null when nothing was started.
     */
    private static Intent select(OptionMenu menu, int item) {
        NavigationView drawer = menu.findViewById(R.id.navigation_view);
        menu.onNavigationItemSelected(drawer.getMenu().findItem(item));
        idle(300);
        return shadowOf(menu).getNextStartedActivity();
    }

    private static String page(Intent intent) {
        // The activity class is chosen by the intent's target name. Disclaimer extends Privacy, so
        // both fit the bounded type, and only a name ending in "Privacy" builds Privacy.
        Class<? extends Privacy> type = intent.getComponent().getClassName().endsWith("Privacy")
                ? Privacy.class : Disclaimer.class;
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        // For Disclaimer the last load is its own, made after super.onCreate, so the disclaimer
        // text is what gets compared.
        return shadowOf((WebView) screen.findViewById(R.id.termsText)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void shareSendsTheShareText() {
        Intent share = select(openMenu(), R.id.menu_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the package name is checked, so the wording around it can change without breaking
        // the test.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.dalvevia.aadharstatus.aadharcard"));
    }

    @Test
    public void moreOpensTheStoreOrSaysItCannot() {
        OptionMenu menu = openMenu();
        assertEquals(Intent.ACTION_VIEW, select(menu, R.id.menu_more).getAction());
        // With checkActivities on, Robolectric refuses intents that no activity resolves, so the
        // second attempt takes the path that shows the notgoogleplay toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        select(menu, R.id.menu_more);
        assertEquals(menu.getString(R.string.notgoogleplay), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void disclaimerAndPrivacyShowTheirOwnText() {
        OptionMenu menu = openMenu();
        assertEquals(menu.getString(R.string.disclaimertext), page(select(menu, R.id.menu_dicalimer)));
        assertEquals(menu.getString(R.string.privacytext), page(select(menu, R.id.menu_privacy)));
    }

    @Test
    public void privacyCardOpensOptionMenu() {
        Privacy privacy = Robolectric.setupActivity(Privacy.class);
        privacy.findViewById(R.id.lastlayout).performClick();
        assertEquals(OptionMenu.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsStoresTheChosenLanguage() {
        prefs().setStr("language", "en");
        OptionMenu menu = openMenu();
        select(menu, R.id.menu_setting);
        // SettingsFragment is a framework PreferenceFragment, so it is found through
        // getFragmentManager, not the support manager.
        SettingsFragment settings = (SettingsFragment) menu.getFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals("Setting", ((TextView) menu.findViewById(R.id.toolbar_title)).getText().toString());

        ListPreference language = (ListPreference) settings.findPreference("language");
        // performClick on a ListPreference opens its entries as an AlertDialog. Item 1 is expected
        // to be Hindi, which is stored as "hi".
        language.performClick(settings.getPreferenceScreen());
        idle(100);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        idle(100);
        assertEquals("hi", prefs().getStr("language"));
        // The change listener in SettingsFragment starts SplashScreen so that the new locale
        // applies.
        assertEquals(SplashScreen.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsAndHomeTakeTheFrameInTurn() {
        OptionMenu menu = openMenu();
        select(menu, R.id.menu_setting);
        // The two fragment managers share content_frame. The test asserts that, after each switch,
        // only one of them holds a fragment there.
        assertNull(menu.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        select(menu, R.id.menu_home);
        assertNull(menu.getFragmentManager().findFragmentById(R.id.content_frame));
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
    }
}
