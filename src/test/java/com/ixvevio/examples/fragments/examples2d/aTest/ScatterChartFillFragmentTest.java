/*
 * Checks the scatter fill example's markers. It swaps the example surface's GL texture view for a
 * canvas ChartSurfaceView and reads the bitmap that view renders. No magenta appears until both
 * the view's ready flag and every series' render-enabled state are on; after that, magenta, blue
 * and red pixels must all be present. draw lays the surface out at 600 by 800, zooms to extents so
 * all points fall inside the axes, and renders into a bitmap the size of the view.
 */
package com.ixvevio.examples.fragments.examples2d.aTest;

import static org.junit.Assert.assertEquals;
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
import unnamed.RenderableSeries;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScatterChartFillFragmentTest {

    /** Behind the gate nothing is drawn; once open, the markers show in their fills and strokes. */
    @Test
    public void theScatterSeriesDrawTheirMarkers() {
        // The exampleId extra picks which example fragment the activity shows.
        final ChartExampleActivity activity = Robolectric.buildActivity(ChartExampleActivity.class,
                new Intent().putExtra("exampleId", "5c5deff2-b476-4b48-906f-e3b8a42942d9")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        final ScatterChartFillFragment fragment = (ScatterChartFillFragment)
                activity.getSupportFragmentManager().getFragments().get(0);
        final IxveVioSurface surface = fragment.binding.surface;
        // The texture view draws through GL, which gives no pixels here: the canvas surface draws the same render.
        final ChartSurfaceView view = new ChartSurfaceView(activity);
        // After the swap, the surface renders into the canvas view, which the tests can read
        // pixels from.
        surface.setRenderSurface(view);
        assertEquals(5, surface.getRenderableSeries().size());
        // With the view's gate still closed, the render leaves no magenta pixel at all.
        assertEquals(0, count(draw(surface, view), Color.MAGENTA));

        ChartSurfaceView.setReady(view, true);
        // Each series also has its own render-enabled state, which must be on before it draws. The
        // cast assumes every series in the collection is a BaseRenderableSeries.
        for (RenderableSeries series : surface.getRenderableSeries()) {
            BaseRenderableSeries.setRenderEnabledState((BaseRenderableSeries) series, true);
        }
        final Bitmap bitmap = draw(surface, view);
        // The stroke-only markers' magenta outline and the solid blue and red outlines.
        assertTrue(count(bitmap, Color.MAGENTA) > 0);
        assertTrue(count(bitmap, Color.BLUE) > 0);
        assertTrue(count(bitmap, Color.RED) > 0);
    }

    private static Bitmap draw(IxveVioSurface surface, ChartSurfaceView view) {
        surface.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 600, 800);
        // zoomExtents runs after layout, so the axis ranges are fitted to the data at the final
        // size.
        surface.zoomExtents();
        // The bitmap takes the view's size, which exists only because the surface was laid out
        // just before; Bitmap.createBitmap rejects a zero width or height.
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.renderToBitmap(bitmap);
        return bitmap;
    }

    /**
     * Counts only exact ARGB matches, so anti-aliased edge pixels that blend colours are not
     * counted; the assertions need only one match.
     */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }
}
