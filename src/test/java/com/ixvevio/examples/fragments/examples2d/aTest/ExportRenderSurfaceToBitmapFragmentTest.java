/*
 * Opens the export example through ChartExampleActivity with its exampleId extra, takes the first
 * fragment from the support fragment manager, and drives its spinners and buttons through the view
 * binding. Results are read from the image view's BitmapDrawable. The first test lays the surface
 * out at 600x800, clicks export and counts pixels of the line colour. The second test picks two
 * theme entries in turn; for each it renders offscreen into an 800x600 bitmap and also snapshots
 * the on-screen surface, and expects the sampled colours to differ between themes.
 */
package com.ixvevio.examples.fragments.examples2d.aTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportRenderSurfaceToBitmapFragmentTest {

    /** On the canvas surface, the export button puts the surface's bitmap, with its green line, into the image view. */
    @Test
    public void exportPutsTheSurfaceBitmapIntoTheImageView() {
        final ChartExampleActivity activity = Robolectric.buildActivity(ChartExampleActivity.class,
                new Intent().putExtra("exampleId", "fc4121ce-7c61-49eb-b7e2-4db9003dcb63")).setup().get();
        // Runs pending main-looper work so the fragment and its binding are in place before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        final ExportRenderSurfaceToBitmapFragment fragment = (ExportRenderSurfaceToBitmapFragment)
                activity.getSupportFragmentManager().getFragments().get(0);
        fragment.binding.renderSurfaceSpinner.setSelection(0);
        // Idling lets the spinner choice take effect before the surface's render surface is read
        // and cast.
        shadowOf(Looper.getMainLooper()).idle();
        final IxveVioSurface surface = fragment.binding.surface;
        final ChartSurfaceView view = (ChartSurfaceView) surface.getRenderSurface();
        ChartSurfaceView.setReady(view, true);
        BaseRenderableSeries.setRenderEnabledState((BaseRenderableSeries) surface.getRenderableSeries().get(0), true);
        // Laying the surface out at 600x800 fixes the exported bitmap size checked below.
        surface.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 600, 800);

        fragment.binding.exportButton.performClick();
        final Bitmap exported = ((BitmapDrawable) fragment.binding.imageView.getDrawable()).getBitmap();
        assertEquals(600, exported.getWidth());
        assertEquals(800, exported.getHeight());
        // Counts pixels that exactly match one ARGB value. A single match is enough to show the
        // line was drawn into the export.
        int green = 0;
        for (int x = 0; x < exported.getWidth(); x++) {
            for (int y = 0; y < exported.getHeight(); y++) {
                if (exported.getPixel(x, y) == 0xFF279B27) green++;
            }
        }
        assertTrue(green > 0);
    }

    /** Render offscreen shows an 800x600 bitmap of a new surface in the chosen theme; a theme entry recolours the screen's surface. */
    @Test
    public void renderOffscreenAndThemeEntriesFollowTheChosenTheme() {
        final ChartExampleActivity activity = Robolectric.buildActivity(ChartExampleActivity.class,
                new Intent().putExtra("exampleId", "fc4121ce-7c61-49eb-b7e2-4db9003dcb63")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        final ExportRenderSurfaceToBitmapFragment fragment = (ExportRenderSurfaceToBitmapFragment)
                activity.getSupportFragmentManager().getFragments().get(0);
        fragment.binding.renderSurfaceSpinner.setSelection(0);
        final IxveVioSurface surface = fragment.binding.surface;
        surface.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 600, 800);

        final int[] offscreen = new int[2];
        final int[] onScreen = new int[2];
        final int[] themes = {0, 5}; // IxveVio_BlackSteel, IxveVio_ExpressionLightStyle
        for (int i = 0; i < themes.length; i++) {
            fragment.binding.themeSpinner.setSelection(themes[i]);
            shadowOf(Looper.getMainLooper()).idle();
            fragment.binding.renderOffscreenButton.performClick();
            final Bitmap bitmap = ((BitmapDrawable) fragment.binding.imageView.getDrawable()).getBitmap();
            assertEquals(800, bitmap.getWidth());
            assertEquals(600, bitmap.getHeight());
            // The offscreen bitmap is 800x600 while the on-screen surface is laid out 600x800, so
            // its size comes from the offscreen render. (400, 300) is its centre.
            offscreen[i] = bitmap.getPixel(400, 300);
            final Bitmap shown = surface.toBitmap();
            // Samples the on-screen snapshot at half width and a quarter of its height.
            onScreen[i] = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 4);
        }
        // Only the difference between the two themes is asserted, not any specific colour.
        assertTrue(offscreen[0] != offscreen[1]);
        assertTrue(onScreen[0] != onScreen[1]);
    }
}
