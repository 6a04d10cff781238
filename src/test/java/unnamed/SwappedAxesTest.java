/*
 * Checks that 2D series draw turned when the X axis sits on the left and the Y axis at the bottom.
 * For each series type, drawSwapped renders one series, or a stacked collection with its children,
 * into a 400 x 300 bitmap with native graphics. across and down then turn data values into pixel
 * columns and rows from the axes' own scales, so each pixel probe follows whatever plot rectangle
 * the layout produced. The colours found at those pixels show where each shape landed.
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
import com.ixvevio.charting.visuals.axes.AutoRangeMode;
import com.ixvevio.charting.visuals.axes.AxisAlignment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Series on a surface whose Y axis is horizontal (X on the left, Y at the bottom): they draw with x
 * down the screen and y across (line, column, band, heatmap, scatter, bubble, OHLC, candlestick, stacked and spline
 * band).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwappedAxesTest {
    final Context context = RuntimeEnvironment.getApplication();
    final ChartFactory chartBuilder = new ChartFactory(context);
    /**
     * Replaced on every drawSwapped call, so across and down give pixels of the surface drawn last
     * and must only be used after a draw.
     */
    Axis2 xAxis, yAxis;

    IxveVioSurface surface;

    /** The pixel column of a Y value: the plot's left edge (beside the X axis) plus the Y axis' offset. */
    int across(double value) {
        // With Y fixed at 0..10 across the plot's width, a value of 5 falls about halfway between
        // the plot's left and right edges.
        return surface.getRenderableSeriesArea().getLayoutRect().left + Math.round(yAxis.getDataScale().getRelativeOffset(value));
    }

    /**
     * The X scale here runs down the plot, so its offset is added to the plot's top edge rather
     * than its left edge.
     */
    int down(double value) {
        return surface.getRenderableSeriesArea().getLayoutRect().top + Math.round(xAxis.getDataScale().getRelativeOffset(value));
    }

    /** Draws the series (or a stacked group with its children) on a 400x300 surface with X 0..4 down and Y 0..10 across. */
    Bitmap drawSwapped(RenderableSeries series, Iterable<? extends BaseRenderableSeries> toEnable) {
        // Auto range is off, so the ranges 0..4 and 0..10 hold whatever the data are, and the
        // pixel predictions rest on them.
        xAxis = chartBuilder.newNumericAxis().withAutoRange(AutoRangeMode.Never).withRange(0, 4).build();
        yAxis = chartBuilder.newNumericAxis().withAutoRange(AutoRangeMode.Never).withRange(0, 10).build();
        surface = new IxveVioSurface(context);
        final ChartSurfaceView view = new ChartSurfaceView(context);
        surface.setRenderSurface(view);
        // This alignment swap is what every test exercises: X goes vertical on the left, Y
        // horizontal along the bottom.
        xAxis.setAxisAlignment(AxisAlignment.Left);
        yAxis.setAxisAlignment(AxisAlignment.Bottom);
        Collections.addAll(surface.getXAxes(), xAxis);
        Collections.addAll(surface.getYAxes(), yAxis);
        Collections.addAll(surface.getRenderableSeries(), series);
        // Measured and laid out at exactly 400 x 300 before drawing, so the plot area's layout
        // rect that across and down read is set.
        surface.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 400, 300);
        // The view is flagged ready and each listed series is render-enabled before the frame is
        // drawn; a stacked collection passes its children here.
        ChartSurfaceView.setReady(view, true);
        for (BaseRenderableSeries each : toEnable) {
            BaseRenderableSeries.setRenderEnabledState(each, true);
        }
        // The bitmap matches the view's size, and ARGB_8888 keeps full colours, so getPixel can be
        // compared with the Color constants.
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.renderToBitmap(bitmap);
        return bitmap;
    }

    Bitmap drawSwapped(BaseRenderableSeries series) {
        return drawSwapped(series, Collections.singletonList(series));
    }

    /** A column chart with a horizontal Y axis draws its columns across, from the zero line to their values. */
    @Test
    public void columnsRunAcrossWithAHorizontalYAxis() {
        // Three columns at x 1, 2, 3 with values 8, 4, 8.
        final ScaledRenderer columns = chartBuilder.newColumnSeries()
                .withDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3}, new double[]{8, 4, 8}))
                .withStrokeStyle(Color.GREEN, 1f, false)
                .build();
        columns.setFillStyle(new SolidColorFill(Color.GREEN));
        final Bitmap b = drawSwapped(columns);

        // The middle column (x 2, value 4) is a bar from y 0 to 4 across the screen at the height of x 2.
        final int row = down(2);
        // At the row of x 2 the bar covers y 0..4: y 2 is inside it, while y 6 is past its end of
        // 4.
        assertEquals(Color.GREEN, b.getPixel(across(2), row));
        assertNotEquals(Color.GREEN, b.getPixel(across(6), row));
        // The bar at x 1 reaches 8, so y 6 on that row is green.
        assertEquals(Color.GREEN, b.getPixel(across(6), down(1)));
    }

    /** Lines and bands follow: the line's horizontal stretch at y 5 stands upright, the band fills between its lines across. */
    @Test
    public void linesAndBandsTurnWithAHorizontalYAxis() {
        // Both points have y 5, so the segment from x 1 to x 3 is a vertical line at the column of
        // y 5, 3 pixels wide; it crosses the row of x 2.
        final ClosedLinesSeries line = chartBuilder.newLineSeries()
                .withDataSeries(SeriesTestHost.xy(new double[]{1, 3}, new double[]{5, 5}))
                .withStrokeStyle(Color.RED, 3f, false)
                .build();
        Bitmap b = drawSwapped(line);
        assertEquals(Color.RED, b.getPixel(across(5), down(2)));

        final XyDataSeries<Double, Double> data = new XyDataSeries<>(Double.class, Double.class);
        for (int i = 0; i < 5; i++) {
            // Each x from 0 to 4 gets a first value of 7 and a second of 3.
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
        // y 9 lies outside 3..7, so the pixel there differs from the fill.
        assertNotEquals(b.getPixel(across(9), down(2)), fill);
        // The fill also reaches the row of x 0.5 at y 4.
        assertEquals(fill, b.getPixel(across(4), down(0.5)));
    }

    /** The heatmap's cells turn too: cell (3, 2) of a 4 by 3 grid lies across at y 2 and down at x 3, and a hit there finds it. */
    @Test
    public void heatmapCellsTurnWithAHorizontalYAxis() {
        // A 4 by 3 grid; only cell x 3, y 2 is set to 1, and the palette maps 0 to blue and 1 to
        // red.
        final HeatmapDataSeries<Integer, Integer, Double> data = new HeatmapDataSeries<>(Integer.class, Integer.class, Double.class, 4, 3);
        data.setValueAt(3, 2, 1d);
        final BubbleRenderableSeries2 heatmap = chartBuilder.newHeatmapSeries()
                .withDataSeries(data)
                .withColorMap(new GradientPalette(Color.BLUE, Color.RED), 0, 1)
                .build();
        final Bitmap b = drawSwapped(heatmap);

        // The probes sit at cell centres: x 3.5 and y 2.5 is the middle of the set cell, and y 0.5
        // on the same row is an unset cell, drawn in the low colour.
        final int red = b.getPixel(across(2.5), down(3.5)), blue = b.getPixel(across(0.5), down(3.5));
        assertTrue(Color.red(red) > 0xF0 && Color.blue(red) < 0x10);
        assertTrue(Color.blue(blue) > 0xF0 && Color.red(blue) < 0x10);
        final DrawBatch hit = new DrawBatch();
        // The x argument is made relative to the plot area by subtracting the plot's left edge.
        heatmap.hitTest(hit, across(2.5) - surface.getRenderableSeriesArea().getLayoutRect().left, down(3.5));
        // 11 = y 2 × 4 cells a row + x 3, the set cell's index in row order.
        assertEquals(11, hit.pointIndex);
    }

    /** A scatter marker and a bubble at (1, 8) sit at the height of x 1, across at y 8. */
    @Test
    public void pointsAndBubblesTurnWithAHorizontalYAxis() {
        final DefaultRenderableSeries marker = new DefaultRenderableSeries();
        // A 20 x 20 marker covers its point's pixel, so the probe at the point's centre finds it.
        marker.setSize(20, 20);
        marker.setPaintStyle(new SolidColorFill(Color.GREEN));
        final ScatterRenderableSeries scatter = chartBuilder.newScatterSeries()
                .withDataSeries(SeriesTestHost.xy(new double[]{1}, new double[]{8}))
                .withPointMarker(marker)
                .withStrokeColor(Color.GREEN)
                .build();
        Bitmap b = drawSwapped(scatter);
        assertEquals(Color.GREEN, b.getPixel(across(8), down(1)));

        final XyzDataSeries<Double, Double, Double> data = new XyzDataSeries<>(Double.class, Double.class, Double.class);
        // The third value, 20, is the bubble's size.
        data.append(1.0, 8.0, 20.0);
        final BubbleChartSeries bubbles = new BubbleChartSeries();
        bubbles.setDataSeries(data);
        bubbles.setBubbleBrushStyle(new SolidColorFill(Color.GREEN));
        b = drawSwapped(bubbles);
        assertEquals(Color.GREEN, b.getPixel(across(8), down(1)));
        // y 2 is six Y units from the centre, outside the bubble.
        assertNotEquals(Color.GREEN, b.getPixel(across(2), down(1)));
    }

    /** The first bar (open 3, high 8, low 1, close 6) lies across at the height of x 1: its low-high line and its body. */
    @Test
    public void ohlcBarsAndCandlesTurnWithAHorizontalYAxis() {
        Bitmap b = drawSwapped(RenderableSeriesTest.upAndDownPens(new OhlcRenderableSeries()));
        // The first bar rises from open 3 to close 6, and 7.5 lies between close and high, where
        // only the blue low-high line is drawn; 9 is past the high of 8.
        assertEquals(Color.BLUE, b.getPixel(across(7.5), down(1)));
        assertNotEquals(Color.BLUE, b.getPixel(across(9), down(1)));

        final CandlestickRenderableSeries candles = RenderableSeriesTest.upAndDownPens(new CandlestickRenderableSeries());
        candles.setFillUpStyle(new SolidColorFill(Color.GREEN));
        b = drawSwapped(candles);
        // The body spans 3..6, so 4.5 is inside it; the 8-pixel shift down moves the probe off the
        // wick onto the green fill.
        assertEquals(Color.GREEN, b.getPixel(across(4.5), down(1) + 8));
        // Above the body at 7.5 only the blue wick shows.
        assertEquals(Color.BLUE, b.getPixel(across(7.5), down(1)));
    }

    /** Stacked columns and mountains stack across: green from 0 to 2, blue on top of it. */
    @Test
    public void stacksTurnWithAHorizontalYAxis() {
        // Two series of height 2 at each of x 0..3 stack to green over 0..2 and blue over 2..4.
        final double[] x = {0, 1, 2, 3};
        final StackedColumnsCollection columns = new StackedColumnsCollection();
        for (int color : new int[]{Color.GREEN, Color.BLUE}) {
            final StackedColumnRenderableSeries column = chartBuilder.newStackedColumnSeries()
                    .withDataSeries(SeriesTestHost.xy(x, new double[]{2, 2, 2, 2})).withStrokeStyle(color, 1f, false).build();
            column.setFillStyle(new SolidColorFill(color));
            columns.add(column);
        }
        // The collection is passed as its own list of children, so every column is render-enabled.
        Bitmap b = drawSwapped(columns, columns);
        assertEquals(Color.GREEN, b.getPixel(across(1), down(1)));
        assertEquals(Color.BLUE, b.getPixel(across(3), down(1)));
        // y 6 is past the stack's top of 4.
        assertNotEquals(Color.BLUE, b.getPixel(across(6), down(1)));

        final StackedMountainsCollection mountains = new StackedMountainsCollection();
        for (int color : new int[]{Color.GREEN, Color.BLUE}) {
            final ChartRenderSurface mountain = chartBuilder.newStackedMountainSeries()
                    .withDataSeries(SeriesTestHost.xy(x, new double[]{2, 2, 2, 2})).withStrokeStyle(color, 1f, false).build();
            mountain.setFillStyle(new SolidColorFill(color));
            mountains.add(mountain);
        }
        b = drawSwapped(mountains, mountains);
        // The mountains are probed at x 1.5, between data points, where the filled area runs
        // between its outlines.
        assertEquals(Color.GREEN, b.getPixel(across(1), down(1.5)));
        assertEquals(Color.BLUE, b.getPixel(across(3), down(1.5)));
        assertNotEquals(Color.BLUE, b.getPixel(across(6), down(1.5)));
    }

    /** The spline band from 2 to 8 over x 1..3 fills across at the height of x 2, and not below x 3; its markers follow. */
    @Test
    public void splineBandTurnsWithAHorizontalYAxis() {
        final XyDataSeries<Double, Double> data = new XyDataSeries<>(Double.class, Double.class);
        for (int i = 1; i <= 3; i++) {
            // At x 1, 2 and 3 the upper value is 8 and the lower 2.
            data.append((double) i, 8.0, 2.0);
        }
        final AnnotationLayerRenderer spline = new AnnotationLayerRenderer();
        spline.setDataSeries(data);
        spline.setFillStyle(new SolidColorFill(Color.GREEN));
        final DefaultRenderableSeries marker = new DefaultRenderableSeries();
        marker.setSize(20, 20);
        marker.setPaintStyle(new SolidColorFill(Color.BLUE));
        spline.setPointMarker(marker);
        final Bitmap b = drawSwapped(spline);
        assertEquals(Color.GREEN, b.getPixel(across(5), down(2)));
        // x 3.5 lies past the last point at x 3, so the band has no fill there.
        assertNotEquals(Color.GREEN, b.getPixel(across(5), down(3.5)));
        // y 9 lies above the upper value of 8.
        assertNotEquals(Color.GREEN, b.getPixel(across(9), down(2)));
        // The markers sit on the points: at (3, 8) across at y 8, at the height of x 3.
        assertEquals(Color.BLUE, b.getPixel(across(8), down(3)));
    }
}
