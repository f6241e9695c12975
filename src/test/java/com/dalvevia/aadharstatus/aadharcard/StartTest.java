/*
 * Covers the app from launch onward. It checks SplashScreen's 2 s delay and first-run language,
 * the main screen's toolbar and home fragment, and the fourteen option titles across the four
 * lists. It also checks how the back key handles the drawer and the exit sheet, and the font
 * NexaTextView uses.
 */
package com.dalvevia.aadharstatus.aadharcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvevia.aadharstatus.aadharcard.Font.NexaTextView;
import com.dalvevia.aadharstatus.aadharcard.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Launch, main screen, home options, exit and font. */
public class StartTest extends AppTestBase {

    @Test
    public void firstRunStoresEnglishAndOpensOptionMenu() {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        // 1900 ms and then 200 ms bracket the 2 s delay: nothing is stored just before it, and
        // "en" just after.
        idle(1900);
        assertEquals(null, prefs().getStr("language"));
        idle(200);
        assertEquals("en", prefs().getStr("language"));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(OptionMenu.class.getName(), next.getComponent().getClassName());
        // The splash finishes once it has started the menu.
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void storedLanguageIsKept() {
        prefs().setStr("language", "hi");
        // The first-run default does not overwrite a stored "hi".
        Robolectric.setupActivity(SplashScreen.class);
        idle(2000);
        assertEquals("hi", prefs().getStr("language"));
    }

    @Test
    public void mainScreenShowsHomeInContentFrame() {
        OptionMenu menu = openMenu();
        assertEquals("Home", ((TextView) menu.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
    }

    @Test
    public void homeListsFourteenOptionsInOrder() {
        OptionMenu menu = openMenu();
        int[] lists = {R.id.mainlistone, R.id.mainlisttwo, R.id.mainlistthree, R.id.mainlistfour};
        int[] titles = {R.string.grvirtualid, R.string.orderaadhar, R.string.downloadaadhar, R.string.checkaadharstatus,
                R.string.aadharreprintstatus, R.string.aadharreprinthistory, R.string.retrivelosteid, R.string.updateaadharonline,
                R.string.lockunlockbio, R.string.verifyaadharnumber, R.string.aadharcenternearme, R.string.orderpvccard,
                R.string.checkpvrtitle, R.string.moreapps};
        // option runs across all four lists in order, so titles[option] pairs each visible row
        // with the next expected title; ending at 14 shows every title was matched.
        int option = 0;
        for (int list : lists) {
            RecyclerView view = menu.findViewById(list);
            for (int row = 0; row < view.getChildCount(); row++) {
                TextView title = view.getChildAt(row).findViewById(R.id.titletext);
                assertEquals(menu.getString(titles[option++]), title.getText().toString());
            }
        }
        assertEquals(14, option);
        // The fourth list holds only the last two options, checkpvrtitle and moreapps.
        assertEquals(2, ((RecyclerView) menu.findViewById(R.id.mainlistfour)).getChildCount());
    }

    @Test
    public void backClosesDrawerThenAsksBeforeLeaving() {
        OptionMenu menu = openMenu();
        DrawerLayout drawer = menu.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        // Drawer animations advance only when a frame is drawn, so frames, not plain idling, lets
        // the drawer open: 8 frames of 100 ms each.
        frames(menu, 8);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        menu.onBackPressed();
        frames(menu, 8);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press only closes the drawer and shows no exit dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());

        menu.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The negative button dismisses the sheet, and the menu keeps running.
        sheet.findViewById(dev.shreyaspatil.MaterialDialog.R.id.button_negative).performClick();
        idle(500);
        assertFalse(sheet.isShowing());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void nexaTextViewDrawsWithTheBundledFont() {
        Typeface face = new NexaTextView(openMenu()).getTypeface();
        // The shadow Typeface records the font's asset name, so the bundled file is checked by
        // name.
        assertEquals("Nexa Bold.otf", shadowOf(face).getFontDescription().getFamilyName());
    }
}
