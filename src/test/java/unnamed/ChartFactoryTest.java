/*
 * Draws mountain series built through ChartFactory on a 400 by 300 surface and checks single
 * pixels of the result. draw wires the surface as a screen would, lays it out at a fixed size,
 * zooms to the data, opens both gates and renders the view straight into a bitmap. pixel turns a
 * data point into bitmap coordinates through the shared axes' data scales, which only hold after
 * draw has laid them out. The axes are fields so that pixel reads the scales of the surface most
 * recently drawn.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.ixvevio.charting.visuals.IxveVioSurface;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartFactoryTest {
    final Context context = RuntimeEnvironment.getApplication();
    final ChartFactory chartBuilder = new ChartFactory(context);
    /**
     * Both axes are built once per test instance and shared by draw and pixel.
     */
    final Axis2 xAxis = chartBuilder.newNumericAxis().withGrowBy(new DoubleRange(0.1d, 0.1d)).build();
    final Axis2 yAxis = chartBuilder.newNumericAxis().withGrowBy(new DoubleRange(0.1d, 0.1d)).build();

    /** A white-stroked mountain through the given Y values at X 0, 1, 2... */
    ChartRenderableSeries mountain(double... y) {
        final double[] x = new double[y.length];
        for (int i = 0; i < x.length; i++) x[i] = i;
        return chartBuilder.newMountainSeries()
                .withDataSeries(SeriesTestHost.xy(x, y))
                .withStrokeStyle(Color.WHITE, 1f, false)
                .build();
    }

    /** Draws the series on a 400x300 surface built through the factory, zoomed to its extents, with the gates open. */
    Bitmap draw(BaseRenderableSeries series) {
        final IxveVioSurface surface = new IxveVioSurface(context);
        final ChartSurfaceView view = new ChartSurfaceView(context);
        surface.setRenderSurface(view);
        Collections.addAll(surface.getXAxes(), xAxis);
        Collections.addAll(surface.getYAxes(), yAxis);
        Collections.addAll(surface.getRenderableSeries(), series);
        Collections.addAll(surface.getChartModifiers(), chartBuilder.newModifierGroupWithDefaults().build());
        // Measured and laid out at exactly 400 by 300 before zoomExtents, so the axes have a size
        // when their ranges are fitted to the data.
        surface.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 400, 300);
        surface.zoomExtents();
        // Both gates open after layout and before drawing; rendering goes directly into the
        // bitmap, with no window or looper involved.
        ChartSurfaceView.setReady(view, true);
        BaseRenderableSeries.setRenderEnabledState(series, true);
        // The bitmap takes the size that layout gave the render view.
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.renderToBitmap(bitmap);
        return bitmap;
    }

    int pixel(Bitmap bitmap, double x, double y) {
        // Offsets are rounded to the nearest pixel and used directly as bitmap column and row.
        return bitmap.getPixel(Math.round(xAxis.getDataScale().getRelativeOffset(x)), Math.round(yAxis.getDataScale().getRelativeOffset(y)));
    }

    /** A surface built through ChartFactory as the mountain screen builds it fills the mountain's area once the gates are open. */
    @Test
    public void aMountainBuiltThroughTheFactoryFillsItsArea() {
        final ChartRenderableSeries mountain = mountain(2, 6, 4, 6);
        mountain.setPaintStyle(new SolidColorFill(Color.GREEN));
        final Bitmap bitmap = draw(mountain);

        assertTrue(RenderableSeriesTest.count(bitmap, Color.GREEN) > 0);
        // At X 1.5 the line from (1, 6) to (2, 4) is at 5, so (1.5, 2.5) lies below it and above
        // the baseline.
        assertEquals(Color.GREEN, pixel(bitmap, 1.5, 2.5));
    }

    /** A mountain whose line crosses its baseline fills between the line and the baseline on both sides of the crossing. */
    @Test
    public void aMountainCrossingItsBaselineFillsOnlyBetweenLineAndBaseline() {
        final ChartRenderableSeries mountain = mountain(2, 6, -2, 6);
        mountain.setPaintStyle(new SolidColorFill(Color.GREEN));
        final Bitmap bitmap = draw(mountain);

        // At X 1.5 the line from (1, 6) to (2, −2) is at (6 − 2) / 2 = 2, so Y 1 lies between it
        // and the baseline.
        assertEquals(Color.GREEN, pixel(bitmap, 1.5, 1));
        // At X 1.9 the line is at 6 − 8 × 0.9 = −1.2, so Y −1 lies between it and the baseline
        // below zero.
        assertEquals(Color.GREEN, pixel(bitmap, 1.9, -1));
        // At X 1.5 the line is at 2, so Y −0.5 is outside the area between line and baseline.
        assertNotEquals(Color.GREEN, pixel(bitmap, 1.5, -0.5));
    }

    /** A mountain with a stroke and no fill draws its line and fills nothing. */
    @Test
    public void aMountainWithoutFillDrawsItsLine() {
        final ChartRenderableSeries mountain = mountain(2, 6, 4, 6);
        // A null paint style leaves the mountain with no fill.
        mountain.setPaintStyle(null);
        final Bitmap bitmap = draw(mountain);

        // (1, 6) is a data point, on the white stroke.
        assertEquals(Color.WHITE, pixel(bitmap, 1, 6));
        // A point that a fill would have covered stays unpainted.
        assertNotEquals(Color.WHITE, pixel(bitmap, 1.5, 2.5));
    }
}
