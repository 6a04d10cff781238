package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.axes.AxisAlignment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Series on a surface whose Y axis is horizontal (X on the left, Y at the bottom): they draw with x
 * down the screen and y across.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwappedAxesTest {
    final Context context = RuntimeEnvironment.getApplication();
    final ChartFactory chartBuilder = new ChartFactory(context);
    Axis2 xAxis, yAxis;

    IxveVioSurface surface;

    /** The pixel column of a Y value: the plot's left edge (beside the X axis) plus the Y axis' offset. */
    int across(double value) {
        return surface.getRenderableSeriesArea().getLayoutRect().left + Math.round(yAxis.getDataScale().getRelativeOffset(value));
    }

    int down(double value) {
        return surface.getRenderableSeriesArea().getLayoutRect().top + Math.round(xAxis.getDataScale().getRelativeOffset(value));
    }

    Bitmap drawSwapped(BaseRenderableSeries series) {
        xAxis = chartBuilder.newNumericAxis().withRenderer(com.ixvevio.charting.visuals.axes.AutoRangeMode.Never).withRange(0, 4).build();
        yAxis = chartBuilder.newNumericAxis().withRenderer(com.ixvevio.charting.visuals.axes.AutoRangeMode.Never).withRange(0, 10).build();
        surface = new IxveVioSurface(context);
        final ChartSurfaceView view = new ChartSurfaceView(context);
        surface.setRenderSurface(view);
        xAxis.setAxisAlignment(AxisAlignment.Left);
        yAxis.setAxisAlignment(AxisAlignment.Bottom);
        Collections.addAll(surface.getXAxes(), xAxis);
        Collections.addAll(surface.getYAxes(), yAxis);
        Collections.addAll(surface.getRenderableSeries(), series);
        surface.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 400, 300);
        ChartSurfaceView.setReady(view, true);
        BaseRenderableSeries.setRenderEnabledState(series, true);
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.renderToBitmap(bitmap);
        return bitmap;
    }

    /** A column chart with a horizontal Y axis draws its columns across, from the zero line to their values. */
    @Test
    public void columnsRunAcrossWithAHorizontalYAxis() {
        final ScaledRenderer columns = chartBuilder.newColumnSeries()
                .withDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3}, new double[]{8, 4, 8}))
                .withStrokeStyle(Color.GREEN, 1f, false)
                .build();
        columns.setFillStyle(new SolidColorFill(Color.GREEN));
        final Bitmap b = drawSwapped(columns);

        // The middle column (x 2, value 4) is a bar from y 0 to 4 across the screen at the height of x 2.
        final int row = down(2);
        assertEquals(Color.GREEN, b.getPixel(across(2), row));
        assertNotEquals(Color.GREEN, b.getPixel(across(6), row));
        assertEquals(Color.GREEN, b.getPixel(across(6), down(1)));
    }

    /** Lines and bands follow: the line's horizontal stretch at y 5 stands upright, the band fills between its lines across. */
    @Test
    public void linesAndBandsTurnWithAHorizontalYAxis() {
        final ClosedLinesSeries line = chartBuilder.newLineSeries()
                .withDataSeries(SeriesTestHost.xy(new double[]{1, 3}, new double[]{5, 5}))
                .withStrokeStyle(Color.RED, 3f, false)
                .build();
        Bitmap b = drawSwapped(line);
        assertEquals(Color.RED, b.getPixel(across(5), down(2)));

        final XyDataSeries<Double, Double> data = new XyDataSeries<>(Double.class, Double.class);
        for (int i = 0; i < 5; i++) {
            data.append((double) i, 7d, 3d);
        }
        final ThemeProviderRenderableSeries band = new ThemeProviderRenderableSeries();
        band.setDataSeries(data);
        band.setStrokeStyle(new FillStyle(Color.RED, false, 1f, null));
        band.setFillStyle(new SolidColorFill(Color.GREEN));
        band.setBorderFillStyle(new SolidColorFill(Color.BLUE));
        b = drawSwapped(band);
        // The fill of a first line above its second stands between y 3 and 7 across the whole height, as unswapped.
        final int fill = b.getPixel(across(5), down(2));
        assertEquals(Color.GREEN, fill);
        assertNotEquals(b.getPixel(across(9), down(2)), fill);
        assertEquals(fill, b.getPixel(across(4), down(0.5)));
    }

    /** The heatmap's cells turn too: cell (3, 2) of a 4 by 3 grid lies across at y 2 and down at x 3, and a hit there finds it. */
    @Test
    public void heatmapCellsTurnWithAHorizontalYAxis() {
        final HeatmapDataSeries<Integer, Integer, Double> data = new HeatmapDataSeries<>(Integer.class, Integer.class, Double.class, 4, 3);
        data.setValueAt(3, 2, 1d);
        final BubbleRenderableSeries2 heatmap = chartBuilder.newHeatmapSeries()
                .withDataSeries(data)
                .withColorMap(new GradientPalette(Color.BLUE, Color.RED), 0, 1)
                .build();
        final Bitmap b = drawSwapped(heatmap);

        final int red = b.getPixel(across(2.5), down(3.5)), blue = b.getPixel(across(0.5), down(3.5));
        assertTrue(Color.red(red) > 0xF0 && Color.blue(red) < 0x10);
        assertTrue(Color.blue(blue) > 0xF0 && Color.red(blue) < 0x10);
        final DrawBatch hit = new DrawBatch();
        heatmap.hitTest(hit, across(2.5) - surface.getRenderableSeriesArea().getLayoutRect().left, down(3.5));
        assertEquals(11, hit.pointIndex);
    }
}
