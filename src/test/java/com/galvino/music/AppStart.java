/*
 * Launches one activity under Robolectric, lets it settle, prints every non-empty text in its
 * window and saves a PNG of the screen. The activity class and the output file come from the
 * system properties activity and png, with MainActivity and target/screen.png as defaults.
 */
package com.galvino.music;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The start command (see README): launches an activity, prints its texts, draws it to a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Class<?> clazz = Class.forName(System.getProperty("activity", "com.galvino.music.ui.mime.main.MainActivity"));
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) clazz).setup().visible().get();
        // Twenty rounds of a 100 ms sleep, each followed by running the main looper's pending
        // work, give delayed posts and loads about two seconds to finish.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + clazz.getSimpleName() + ":");
        for (String text : TestUtil.texts(root)) {
            if (!text.isEmpty()) System.out.println("  " + text);
        }
        // 720 by 1280 pixels is the configured 360 by 640 dp screen at the xhdpi factor of two.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file);
    }
}
