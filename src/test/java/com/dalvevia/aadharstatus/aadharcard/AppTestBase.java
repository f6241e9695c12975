package com.dalvevia.aadharstatus.aadharcard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.dalvevia.aadharstatus.aadharcard.utils.DataProccessor;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** What the tests share: the stored settings, starting OptionMenu, time passing and a tap. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static DataProccessor prefs() {
        // The same store the app reads, bound to the current test's application.
        return DataProccessor.getInstance(RuntimeEnvironment.getApplication());
    }

    static void idle(long millis) {
        // Robolectric's main looper only runs posted work when time is moved on here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets time pass, drawing a frame every 100 ms as the screen would (drawer animations run on drawing). */
    static void frames(Activity activity, int count) {
        for (int i = 0; i < count; i++) {
            idle(100);
            // A 1 by 1 bitmap is enough to make the views draw; the result is never looked at.
            activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
    }

    static OptionMenu openMenu() {
        OptionMenu menu = Robolectric.setupActivity(OptionMenu.class);
        // 500 ms lets work that the menu posts while starting run before a test looks at it.
        idle(500);
        return menu;
    }

    /** Taps the row at that position of a list, as a finger would. */
    static void tap(RecyclerView list, int position) {
        // getChildAt counts only laid-out rows, so the position matches the adapter position only
        // while the list starts at its first row.
        View row = list.getChildAt(position);
        long now = SystemClock.uptimeMillis();
        // 5 px inside the row's top-left corner, so that the point falls on the row.
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up 50 ms after down, well inside the long-press timeout, so it is read as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(500);
    }
}
