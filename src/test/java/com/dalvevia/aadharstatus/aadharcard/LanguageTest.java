/*
 * Flips the toolbar language switch on an English menu and follows the effects. The stored value
 * changes at once, confirming the dialog restarts at SplashScreen, and a fresh menu shows the
 * Hindi toolbar title and first option. Flipping again stores English.
 */
package com.dalvevia.aadharstatus.aadharcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The toolbar's language switch: Hindi after the restart, and back to English. */
public class LanguageTest extends AppTestBase {

    private static String text(OptionMenu menu, int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    @Test
    public void switchTurnsTheAppToHindiAndBack() {
        prefs().setStr("language", "en");
        OptionMenu menu = openMenu();
        menu.findViewById(R.id.langswitch).performClick();
        // Stored on the click itself, before the dialog is answered.
        assertEquals("hi", prefs().getStr("language"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(SplashScreen.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // A fresh menu is opened to see the new language, rather than the one built under English.
        OptionMenu hindi = openMenu();
        assertEquals("होम", text(hindi, R.id.toolbar_title));
        RecyclerView first = hindi.findViewById(R.id.mainlistone);
        assertEquals("वर्चुअल आईडी बनाएं", ((TextView) first.getChildAt(0).findViewById(R.id.titletext)).getText().toString());

        hindi.findViewById(R.id.langswitch).performClick();
        // The way back is checked without a dialog tap: the stored value already reads "en", and a
        // new menu shows English.
        assertEquals("en", prefs().getStr("language"));
        assertEquals("Home", text(openMenu(), R.id.toolbar_title));
    }
}
