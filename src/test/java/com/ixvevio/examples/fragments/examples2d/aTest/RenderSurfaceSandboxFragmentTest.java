/*
 * Launches ChartExampleActivity under Robolectric with native graphics for one example id and
 * picks the canvas entry in the fragment's spinner. It then reads pixels from the ChartSurfaceView
 * that entry installs, first with its ready flag off and then with it on. The translate and
 * opacity seek bars are moved through the fragment's binding, and each redraw is checked at fixed
 * positions. draw lays the view out at exactly 600 by 800, so every coordinate refers to that
 * size. Destroying the activity must leave the fragment's render task cancelled.
 */
package com.ixvevio.examples.fragments.examples2d.aTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.ixvevio.examples.ChartExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ChartSurfaceView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenderSurfaceSandboxFragmentTest {

    /** The canvas entry of the spinner puts a ChartSurfaceView in the container; behind the gate it stays blank, once ready it draws the sheet. */
    @Test
    public void canvasSurfaceDrawsTheSheetOnceReady() {
        // setup() takes the activity through create, start and resume, and the exampleId extra
        // chooses which example fragment it shows.
        ActivityController<ChartExampleActivity> controller = Robolectric.buildActivity(ChartExampleActivity.class,
                new Intent().putExtra("exampleId", "e9a0e86f-906e-48e1-a234-f1779d2f837a")).setup();
        ChartExampleActivity activity = controller.get();
        // Idling the main looper lets pending fragment transactions run, so the fragment is in the
        // manager before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast assumes the example's fragment is the first one the manager lists.
        RenderSurfaceSandboxFragment fragment = (RenderSurfaceSandboxFragment)
                activity.getSupportFragmentManager().getFragments().get(0);
        fragment.binding.renderSurfaceTypeSpinner.setSelection(0);
        // The spinner's selection callback is posted, so the looper is idled again before
        // renderSurface is read.
        shadowOf(Looper.getMainLooper()).idle();

        ChartSurfaceView surface = (ChartSurfaceView) fragment.renderSurface;
        assertEquals(fragment.binding.renderSurfaceContainer, surface.getParent());
        assertEquals(fragment.renderer, ChartSurfaceView.getRenderer(surface));
        // updateRenderer runs while the surface is still not ready, so the empty pixel below shows
        // that a render update alone draws nothing.
        fragment.updateRenderer();
        assertEquals(0, draw(surface).getPixel(10, 50));

        // From here each draw call lays out and redraws again, so seek-bar changes show without
        // idling the looper.
        ChartSurfaceView.setReady(surface, true);
        Bitmap sheet = draw(surface);
        // The first cell: a red 1 dp outline from (10,10) to (90,90); the opacity bar is full.
        assertEquals(Color.RED, sheet.getPixel(10, 50));
        assertEquals(Color.RED, sheet.getPixel(50, 10));
        // A transparent centre shows that the cell is only outlined, not filled.
        assertEquals(0, Color.alpha(sheet.getPixel(50, 50)));
        // The second section's first cell: a 1 px bitmap pen outline from (10,210) to (90,290).
        assertEquals(255, Color.alpha(sheet.getPixel(10, 250)));

        // The translate bars run 0..1000 and are centred at 500: +40/+20 moves the first cell's outline by 40 and 20 px.
        fragment.binding.translateXSeekBar.setProgress(540);
        fragment.binding.translateYSeekBar.setProgress(520);
        sheet = draw(surface);
        // The left edge at x 10, spanning y 10 to 90, moves to x 50 and spans y 30 to 110, so
        // (50,70) lies on it and (10,50) is left empty.
        assertEquals(Color.RED, sheet.getPixel(50, 70));
        assertEquals(0, Color.alpha(sheet.getPixel(10, 50)));
        // Putting both bars back at their centre of 500 removes the offset, so the opacity check
        // below sees the untranslated sheet.
        fragment.binding.translateXSeekBar.setProgress(500);
        fragment.binding.translateYSeekBar.setProgress(500);

        // With the opacity bar at 0 the bitmap pens fade with every other pen.
        fragment.binding.opacitySeekBar.setProgress(0);
        sheet = draw(surface);
        assertEquals(0, Color.alpha(sheet.getPixel(10, 50)));
        assertEquals(0, Color.alpha(sheet.getPixel(10, 250)));
        // Destroying the activity tears down the fragment, and that teardown is what cancels
        // renderTask.
        controller.destroy();
        assertTrue(fragment.renderTask.isCancelled());
    }

    /**
     * The EXACTLY specs force a 600 by 800 size whatever the view's layout params are. The new
     * ARGB_8888 bitmap starts fully transparent, so any pixel the view never paints reads as 0.
     */
    private static Bitmap draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 800);
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
