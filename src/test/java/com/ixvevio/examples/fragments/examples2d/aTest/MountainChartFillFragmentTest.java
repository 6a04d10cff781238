/*
 * Opens the mountain fill example and gives its surface a canvas ChartSurfaceView, so renders
 * produce readable pixels. It samples the fill at data point (19, 2) through the axes' data
 * scales, first with the solid entry and then with the radial one. It then checks that the swap
 * toggle exchanges the axes' screen directions and that the same data point, read with swapped
 * coordinates, still shows the solid fill. draw re-measures and lays out at 600x800 before every
 * render, so the scales reflect the latest settings.
 */
package com.ixvevio.examples.fragments.examples2d.aTest;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.ChartExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BaseRenderableSeries;
import unnamed.ChartSurfaceView;
import unnamed.DataScale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MountainChartFillFragmentTest {

    /** Each fill entry paints the mountain's area its own way; the toggle lays the X axis along the height and the Y axis along the width, and the mountain turns with them. */
    @Test
    public void fillEntriesRepaintTheAreaAndTheToggleSwapsTheAxes() {
        final ChartExampleActivity activity = Robolectric.buildActivity(ChartExampleActivity.class,
                new Intent().putExtra("exampleId", "f200ea26-7631-43f1-b199-64b89dd5ef55")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        final MountainChartFillFragment fragment = (MountainChartFillFragment)
                activity.getSupportFragmentManager().getFragments().get(0);
        final IxveVioSurface surface = fragment.binding.surface;
        // The texture view draws through GL, which gives no pixels here: the canvas surface draws the same render.
        final ChartSurfaceView view = new ChartSurfaceView(activity);
        surface.setRenderSurface(view);
        ChartSurfaceView.setReady(view, true);
        // The view is marked ready and the fragment's mountain series enabled, so renderToBitmap
        // draws the area.
        BaseRenderableSeries.setRenderEnabledState(fragment.mountainSeries, true);

        // (19, 2) lies under the line from (18, 4) to (20, 15), inside the filled area.
        final int solid = pixel(surface, view, fragment);
        // The solid entry's peach (0xEEFFC9A8) over the dark background: red above green above blue.
        assertTrue(Color.red(solid) > 0xD0 && Color.red(solid) > Color.green(solid) && Color.green(solid) > Color.blue(solid));
        fragment.binding.fillSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        final int radial = pixel(surface, view, fragment);
        // The radial entry only has to change the sampled pixel and leave it non-transparent; its
        // exact colour is not checked.
        assertNotEquals(solid, radial);
        assertNotEquals(0, Color.alpha(radial));

        // The plot is taller than wide: checked, the X axis runs along its height and the Y axis along its width.
        assertTrue(fragment.xAxis.getDataScale().getCount() < fragment.yAxis.getDataScale().getCount());
        // The fill is set back to the solid entry before swapping, so the rotated sample can be
        // checked against the same peach test.
        fragment.binding.fillSpinner.setSelection(0);
        fragment.binding.swapAxesToggle.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        final Bitmap swapped = draw(surface, view);
        final DataScale x = fragment.xAxis.getDataScale(), y = fragment.yAxis.getDataScale();
        assertTrue(x.getCount() > y.getCount());
        // The mountain is drawn rotated: (19, 2) lies at (y pixel, x pixel), inside the peach fill.
        final int rotated = swapped.getPixel(Math.round(y.getRelativeOffset(2)), Math.round(x.getRelativeOffset(19)));
        assertTrue(Color.red(rotated) > 0xD0 && Color.red(rotated) > Color.green(rotated) && Color.green(rotated) > Color.blue(rotated));
    }

    /**
     * Renders afresh and reads the pixel where data point (19, 2) lands under the current scales.
     */
    private static int pixel(IxveVioSurface surface, ChartSurfaceView view, MountainChartFillFragment fragment) {
        final Bitmap bitmap = draw(surface, view);
        final DataScale x = fragment.xAxis.getDataScale(), y = fragment.yAxis.getDataScale();
        return bitmap.getPixel(Math.round(x.getRelativeOffset(19)), Math.round(y.getRelativeOffset(2)));
    }

    private static Bitmap draw(IxveVioSurface surface, ChartSurfaceView view) {
        surface.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 600, 800);
        // The bitmap takes the view's size after layout, so it matches the pixel offsets the
        // scales report.
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.renderToBitmap(bitmap);
        return bitmap;
    }
}
