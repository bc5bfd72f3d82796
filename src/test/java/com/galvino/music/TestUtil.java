/*
 * Helpers for the Robolectric tests. They build MainActivity on a chosen bottom tab and keep its
 * controller in a static field for later pause, resume and recreate calls. They start the activity
 * another one launched, gather or find visible text, and force a RecyclerView layout to reach a
 * row. They also write WAV files of given samples. next() and row() read state left by an earlier
 * click or list fill, so they must come after that action.
 */
package com.galvino.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.music.ui.mime.main.MainActivity;
import com.vab.edit.ui.mime.Wav;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the tests.
 */
public class TestUtil {
    /**
     * Controller of the MainActivity most recently built by main(); each call replaces it.
     */
    public static ActivityController<MainActivity> mainController;

    /**
     * Polls up to 250 times, each time sleeping 20 ms of real time and then advancing the paused
     * main looper by 20 ms, so work from other threads can post back: about five seconds at most.
     * It returns quietly if the condition never holds, leaving the caller's asserts to fail.
     */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * setup() creates, starts and resumes a new MainActivity. The click then selects tab 0 to 3,
     * where any other index throws ArrayIndexOutOfBoundsException, and the idle lets the page
     * switch run before returning.
     */
    public static MainActivity main(int tab) {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        int[] buttons = {com.wyjiaoyan.miusejjbvtb.R.id.rb_one, com.wyjiaoyan.miusejjbvtb.R.id.rb_two,
                com.wyjiaoyan.miusejjbvtb.R.id.rb_three, com.wyjiaoyan.miusejjbvtb.R.id.rb_my};
        main.findViewById(buttons[tab]).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    public static <T extends Activity> T start(Class<T> clazz, Intent intent) {
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> clazz) {
        // Taking the next started intent also removes it from the shadow's queue, so each launch
        // can be consumed once. It fails if nothing was started or a different class was.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(clazz.getName())) {
            throw new AssertionError("started " + intent + " instead of " + clazz.getSimpleName());
        }
        return start(clazz, intent);
    }

    /**
     * Depth-first, in child order. A view that is not VISIBLE hides its whole subtree, and buttons
     * and EditTexts count because they are TextViews.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Returns the first visible TextView, depth-first, whose text matches exactly, or null when
     * none does.
     */
    public static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static View row(RecyclerView recycler, int position) {
        // Measures 720 px wide and up to 50000 px tall, then lays out, so view holders exist for
        // the rows that fit. Without this pass, findViewHolderForAdapterPosition finds none.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 720, recycler.getMeasuredHeight());
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    public static File wav(File file, int rate, int channels, short... samples) throws Exception {
        // Creates missing parent folders, since write is given only the file.
        file.getParentFile().mkdirs();
        new Wav(rate, channels, samples).write(file);
        return file;
    }

    /**
     * A ramp from -3000 in steps of 7. The short cast wraps values past 32767: i = 5110 gives
     * 32770, stored as -32766. Samples stay distinct for n up to 65536, so positions can be
     * checked.
     */
    public static short[] ramp(int n) {
        short[] s = new short[n];
        for (int i = 0; i < n; i++) s[i] = (short) (i * 7 - 3000);
        return s;
    }
}
