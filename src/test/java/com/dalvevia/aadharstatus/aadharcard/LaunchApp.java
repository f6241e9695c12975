package com.dalvevia.aadharstatus.aadharcard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as its host does: SplashScreen, then after its 2 s the OptionMenu it opens, and
 * saves a picture of each screen in target/. Not part of the test run: mvn test -Dtest=LaunchApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTestBase {

    private static void save(Activity activity, String name) throws IOException {
        View screen = activity.getWindow().getDecorView();
        // Needs the decor view laid out, which setupActivity has done; a width or height of 0
        // would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // A path relative to the working directory, so target/ must already exist where Maven
        // runs.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void launch() throws IOException {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        save(splash, "splash");
        // 2000 ms covers the splash delay, after which it has started OptionMenu.
        idle(2000);
        // The menu is built from the same intent that the splash started.
        Activity menu = Robolectric.buildActivity(OptionMenu.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        frames(menu, 5);
        save(menu, "option_menu");
    }
}
