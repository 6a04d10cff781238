/*
 * Renders one screen to an image rather than asserting anything. It opens the launcher or the
 * example named by the example system property, and lets the main looper run for a second. It then
 * measures, lays out and draws the decor view at the display size into a bitmap. The result is
 * saved as a PNG under target/start, named after the id or "launcher", and the visible texts and,
 * for the launcher, the example ids are printed to standard output.
 */
package com.ixvevio.examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import unnamed.ExampleDefinition;

/**
 * Starts the app in Robolectric on a 1080x1920 phone, writes a PNG of the window under
 * target/start/ and prints what the window shows. Not one of the tests; run it with
 * {@code mvn -B -q test -Dtest=StartApp} for the launcher, or add {@code -Dexample=<id>} to open
 * one example (the launcher prints the ids).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // An empty property, the default, selects the launcher.
        String id = System.getProperty("example", "");
        Activity activity;
        if (id.isEmpty()) {
            activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        } else {
            ExampleDefinition example = IxveVioApp.getInstance().getExampleManager().getExample(id);
            // An unknown id fails the run with an exception naming that id.
            if (example == null) throw new IllegalArgumentException("No example has the id " + id);
            String fragmentClass = IxveVioApp.getInstance().getExampleManager().getFragmentClass(example);
            // Looks the example's fragment class up on the classpath. If it is absent, the run
            // prints a note and returns without failing and without writing a PNG.
            try {
                Class.forName(fragmentClass);
            } catch (ClassNotFoundException e) {
                System.out.println("The screen of \"" + example.title + "\" (" + fragmentClass + ") is not in the build yet.");
                return;
            }
            Intent intent = new Intent().putExtra("exampleId", id);
            activity = Robolectric.buildActivity(ChartExampleActivity.class, intent).setup().get();
        }
        // Runs main-looper tasks posted up to one second ahead, so delayed setup work has finished
        // before the window is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View window = activity.getWindow().getDecorView();
        // The configured 360x640 dp screen at xxhdpi, a scale of 3, gives 1080x1920 px.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured exactly at the display size and laid out by hand, so the
        // bitmap covers the whole screen.
        window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));

        File png = new File("target/start/" + (id.isEmpty() ? "launcher" : id) + ".png");
        // Creates target/start when it does not exist yet.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("Window " + width + "x" + height + " px: " + activity.getClass().getSimpleName());
        printTexts(window, "  ");
        if (id.isEmpty()) {
            System.out.println("Example ids:");
            for (ExampleDefinition example : IxveVioApp.getInstance().getExampleManager().examples) {
                System.out.println("  " + example.id + "  " + example.title);
            }
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first and skips any subtree whose root is not VISIBLE. A TextView
     * with empty text prints its hint instead, and one with neither is skipped. The indent is
     * passed through unchanged, so every line shares it.
     */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(indent + text.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
