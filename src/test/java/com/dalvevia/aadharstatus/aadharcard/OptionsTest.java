/*
 * Taps home list rows the way a finger would and reads the dialog fragment tagged "dialog" for the
 * option's title and terms. It then follows the first row of the fourth list to AadharWebbrowser
 * on both ad networks, and the second row to the store. The browser's WebViewClient start and
 * finish are called by hand, since the shadow WebView only records the URL, to check that the
 * loading fragment is added and then removed.
 */
package com.dalvevia.aadharstatus.aadharcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvevia.aadharstatus.aadharcard.fragment.LoadingScreenFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Option details, the service page and the store's page from the 14th option. */
public class OptionsTest extends AppTestBase {

    /**
     * The position counts visible children, because tap uses getChildAt, so the row must be on
     * screen.
     */
    private static DialogFragment openOption(OptionMenu menu, int list, int position) {
        tap((RecyclerView) menu.findViewById(list), position);
        return (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void optionsOpenTheirOwnTerms() {
        OptionMenu menu = openMenu();
        // Row 2 of the first list is the third option overall, the one StartTest lists as
        // downloadaadhar.
        DialogFragment dialog = openOption(menu, R.id.mainlistone, 2);
        assertEquals(menu.getString(R.string.downloadaadhar), text(dialog, R.id.titleText));
        assertEquals(menu.getString(R.string.download), text(dialog, R.id.termsText));
        // Dismissed so that the next tap's dialog is the only one found under the tag.
        dialog.dismiss();

        dialog = openOption(menu, R.id.mainlistthree, 1);
        assertEquals(menu.getString(R.string.verifyaadharnumber), text(dialog, R.id.titleText));
        assertEquals(menu.getString(R.string.verify), text(dialog, R.id.termsText));
    }

    @Test
    public void cardOpensTheServicePageOnEitherNetwork() {
        // Both flag values are run, so the card's path to the page is checked whichever network is
        // set.
        for (boolean admob : new boolean[]{false, true}) {
            prefs().setbool("isAdmob", admob);
            OptionMenu menu = openMenu();
            DialogFragment dialog = openOption(menu, R.id.mainlistfour, 0);
            dialog.getView().findViewById(R.id.lastlayout).performClick();
            idle(100);
            // The card click also removes the dialog before the browser starts.
            assertNull(menu.getSupportFragmentManager().findFragmentByTag("dialog"));

            Intent page = shadowOf(menu).getNextStartedActivity();
            AadharWebbrowser browser = Robolectric.buildActivity(AadharWebbrowser.class, page).setup().get();
            WebView web = browser.findViewById(R.id.webview);
            // The URL and the title arrive as the "weburl" and "title" extras that
            // AadharWebbrowser reads.
            assertEquals("https://resident.uidai.gov.in/check-reprint-status", shadowOf(web).getLastLoadedUrl());
            assertEquals(menu.getString(R.string.checkpvrtitle), ((TextView) browser.findViewById(R.id.titleText)).getText().toString());

            WebViewClient client = shadowOf(web).getWebViewClient();
            // A null favicon is enough, since onPageStarted does not use it.
            client.onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
            idle(100);
            // The idle before each check lets the fragment transaction run.
            assertTrue(browser.getSupportFragmentManager().findFragmentById(R.id.loading) instanceof LoadingScreenFragment);
            client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            idle(100);
            assertNull(browser.getSupportFragmentManager().findFragmentById(R.id.loading));
        }
    }

    @Test
    public void fourteenthOptionOpensTheStoreOrSaysItCannot() {
        OptionMenu menu = openMenu();
        RecyclerView list = menu.findViewById(R.id.mainlistfour);
        tap(list, 1);
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store address is built from the moreaccount string, so the test follows that
        // resource.
        assertEquals("https://play.google.com/store/apps/developer?id=" + menu.getString(R.string.moreaccount), store.getDataString());

        // As with More apps, nothing resolves the intent now, so the second tap ends in the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(list, 1);
        assertEquals(menu.getString(R.string.notgoogleplay), ShadowToast.getTextOfLatestToast());
    }
}
