/*
 * Draws 2D series through a SeriesTestHost or a full surface and checks pixels, hit tests, redraws
 * after data changes, palettes, the candle X range and resampling. The series covered are columns,
 * OHLC bars, candlesticks and a line. The host maps data values to pixels through x() and y(), so
 * every assertion samples the bitmap at data coordinates rather than at fixed pixels. candles
 * builds four candles, upAndDownPens gives a series those candles with a blue up pen and a red
 * down pen, and count tallies the pixels of one colour.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import android.content.Context;
import android.view.View;

import com.ixvevio.charting.visuals.IxveVioSurface;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Each kind of 2D series drawn through its render pass, as the surface runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenderableSeriesTest {

    @Test
    public void columnsFillFromTheBaselineToEachValue() {
        // The four numbers are the X range 0 to 5 and the Y range -5 to 10 that the host maps onto
        // its bitmap; every value drawn here lies inside them.
        final SeriesTestHost host = new SeriesTestHost(0, 5, -5, 10);
        final ScaledRenderer columns = host.attach(new ScaledRenderer());
        columns.setDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{2, 4, -2, 6}));
        columns.setStrokeStyle(new FillStyle(Color.RED, false, 1f, null));
        columns.setFillStyle(new SolidColorFill(Color.GREEN));

        final Bitmap b = host.draw(columns);

        final int x2 = (int) host.x(2);
        // At x = 2 the value is 4, so y 2 lies inside the column and y 5 lies above its top.
        assertEquals(Color.GREEN, b.getPixel(x2, (int) host.y(2)));
        assertEquals(0, b.getPixel(x2, (int) host.y(5)));
        // Below the baseline for the negative value at x = 3, above it for the others.
        assertEquals(Color.GREEN, b.getPixel((int) host.x(3), (int) host.y(-1)));
        // The column at x = 4 rises from 0 to 6, so y -1 below the baseline stays empty.
        assertEquals(0, b.getPixel((int) host.x(4), (int) host.y(-1)));
        // Columns take 0.7 of the point spacing: the middle between two stays empty.
        assertEquals(0, b.getPixel((int) host.x(1.5), (int) host.y(1)));
    }

    @Test
    public void aHitTestAtAScreenPointFindsTheNearestDataPoint() {
        final SeriesTestHost host = new SeriesTestHost(0, 5, -5, 10);
        final ScaledRenderer columns = host.attach(new ScaledRenderer());
        columns.setDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{2, 4, -2, 6}));
        host.draw(columns);

        final DrawBatch hit = new DrawBatch();
        // The touch is at x 3.2, y 8; the hit still reports the point at x = 3 even though its
        // value of -2 lies far below the touch.
        columns.hitTest(hit, host.x(3.2), host.y(8));

        // Index 2 is the third value, counted from zero; the reported point is that value
        // converted back to pixels, within half a pixel.
        assertEquals(2, hit.pointIndex);
        assertEquals(host.x(3), hit.point.x, 0.5f);
        assertEquals(host.y(-2), hit.point.y, 0.5f);
    }

    @Test
    public void aTouchOnAColumnBetweenTheBaselineAndItsValueHitsTheSeries() {
        final SeriesTestHost host = new SeriesTestHost(0, 5, -5, 10);
        // Built through ChartFactory's column builder instead of the constructor, so the column
        // extent that the hit test uses comes from the builder's defaults.
        final ScaledRenderer columns = host.attach(new ChartFactory(RuntimeEnvironment.getApplication()).newColumnSeries()
                .withDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{2, 4, -2, 6})).build());
        host.draw(columns);

        final DrawBatch hit = new DrawBatch();
        // Both touches fall inside a column: 1 is between 0 and the value 4, and -1 is between 0
        // and the value -2.
        columns.hitTest(hit, host.x(2), host.y(1));
        assertTrue(hit.isHit);
        columns.hitTest(hit, host.x(3), host.y(-1));
        assertTrue(hit.isHit);
        // Above the column's value, and in the gap between two columns.
        columns.hitTest(hit, host.x(2), host.y(6));
        assertFalse(hit.isHit);
        columns.hitTest(hit, host.x(1.5), host.y(1));
        assertFalse(hit.isHit);
    }

    @Test
    public void aDataChangeRedrawsTheSeries() {
        final SeriesTestHost host = new SeriesTestHost(0, 5, -5, 10);
        final ScaledRenderer columns = host.attach(new ScaledRenderer());
        final XyValues<Double, Double> data = SeriesTestHost.xy(new double[]{1, 2, 3}, new double[]{2, 4, -2});
        columns.setDataSeries(data);
        columns.setFillStyle(new SolidColorFill(Color.GREEN));
        // There is no data at x = 4 yet, so that spot stays empty.
        assertEquals(0, host.draw(columns).getPixel((int) host.x(4), (int) host.y(1)));
        // The host counts invalidations; the count is read here so that the append alone must
        // raise it, with no draw call in between.
        final int before = host.invalidations;

        data.appendValues(new Double[]{4.0}, new Double[]{6.0});

        assertTrue(host.invalidations > before);
        // After the append the new column at x = 4 reaches up to 6 and covers y 1.
        assertEquals(Color.GREEN, host.draw(columns).getPixel((int) host.x(4), (int) host.y(1)));
    }

    @Test
    public void aPaletteProviderColoursSinglePoints() {
        final SeriesTestHost host = new SeriesTestHost(0, 5, -5, 10);
        final ScaledRenderer columns = host.attach(new ScaledRenderer());
        columns.setDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{2, 4, 3, 6}));
        columns.setFillStyle(new SolidColorFill(Color.GREEN));
        final PointPaletteProvider palette = new PointPaletteProvider();
        // Only index 1, the column at x = 2, is recoloured; its neighbours keep the series fill.
        palette.setPointColor(1, Color.BLUE);
        columns.setAnnotationLayer(palette);

        final Bitmap b = host.draw(columns);

        final int y = (int) host.y(1);
        assertEquals(Color.GREEN, b.getPixel((int) host.x(1), y));
        assertEquals(Color.BLUE, b.getPixel((int) host.x(2), y));
        assertEquals(Color.GREEN, b.getPixel((int) host.x(3), y));
    }

    /**
     * Each call passes x, open, high, low and close: candles 1 and 3 close above their open and
     * use the up pen, while candles 2 and 4 close below it and use the down pen.
     */
    static OhlcDataSeries<Double, Double> candles() {
        final OhlcDataSeries<Double, Double> data = new OhlcDataSeries<>(Double.class, Double.class);
        data.addCandle(1.0, 3.0, 8.0, 1.0, 6.0);
        data.addCandle(2.0, 6.0, 7.0, 2.0, 4.0);
        data.addCandle(3.0, 4.0, 9.0, 3.0, 7.0);
        data.addCandle(4.0, 7.0, 8.0, 2.0, 3.0);
        return data;
    }

    static <T extends OhlcSeriesBase> T upAndDownPens(T series) {
        series.setDataSeries(candles());
        series.setStrokeUpStyle(new FillStyle(Color.BLUE, false, 3f, null));
        series.setStrokeDownStyle(new FillStyle(Color.RED, false, 3f, null));
        return series;
    }

    @Test
    public void ohlcBarsShowOpenLeftCloseRightInTheUpOrDownPen() {
        // Y runs from 0 to 10 here because every price is positive.
        final SeriesTestHost host = new SeriesTestHost(0, 5, 0, 10);
        final OhlcRenderableSeries ohlc = host.attach(upAndDownPens(new OhlcRenderableSeries()));

        final Bitmap b = host.draw(ohlc);

        // Rounding keeps x1 and x2 on the pixel columns where the bars' vertical lines fall; a
        // sample 10 px to either side lands on the open tick on the left or the close tick on the
        // right.
        final int x1 = Math.round(host.x(1)), x2 = Math.round(host.x(2)), tick = 10;
        // y 7 lies between the first bar's low of 1 and its high of 8, on its vertical line.
        assertEquals(Color.BLUE, b.getPixel(x1, (int) host.y(7)));
        assertEquals(Color.BLUE, b.getPixel(x1 - tick, Math.round(host.y(3))));
        assertEquals(Color.BLUE, b.getPixel(x1 + tick, Math.round(host.y(6))));
        // The right side carries only the close tick at 6, so there is nothing at the open price
        // of 3.
        assertEquals(0, b.getPixel(x1 + tick, Math.round(host.y(3))));
        // The second bar falls from 6 to 4, so its line at y 5 is drawn in the red down pen.
        assertEquals(Color.RED, b.getPixel(x2, (int) host.y(5)));
    }

    @Test
    public void candlesticksFillTheirBodyAndDrawWicks() {
        final SeriesTestHost host = new SeriesTestHost(0, 5, 0, 10);
        final CandlestickRenderableSeries candles = host.attach(upAndDownPens(new CandlestickRenderableSeries()));
        candles.setFillUpStyle(new SolidColorFill(Color.GREEN));
        candles.setFillDownStyle(new SolidColorFill(Color.MAGENTA));

        final Bitmap b = host.draw(candles);

        // 12 px right of the centre is inside a candle body but off its wick.
        final int x1 = Math.round(host.x(1)), x2 = Math.round(host.x(2)), side = 12;
        // y 4.5 lies between the first candle's open of 3 and close of 6, inside the green up
        // fill; y 7.5 lies between the close and the high of 8, where only the blue wick is drawn
        // at the centre and the side is empty.
        assertEquals(Color.GREEN, b.getPixel(x1 + side, (int) host.y(4.5)));
        assertEquals(Color.BLUE, b.getPixel(x1, (int) host.y(7.5)));
        assertEquals(0, b.getPixel(x1 + side, (int) host.y(7.5)));
        // The second candle's body spans 4 to 6 in magenta, and y 2.5, between its low of 2 and
        // the body, is on the red wick.
        assertEquals(Color.MAGENTA, b.getPixel(x2 + side, (int) host.y(5)));
        assertEquals(Color.RED, b.getPixel(x2, (int) host.y(2.5)));
    }

    /** The X range of candles leaves room for half a candle at each end (AbstractBandRenderer.getXValues). */
    @Test
    public void theXRangeOfCandlesHasRoomForHalfACandleAtEachEnd() {
        final CandlestickRenderableSeries candles = upAndDownPens(new CandlestickRenderableSeries());

        // No host or draw is needed: the range comes from the data and the candle width alone.
        final MutableSeries range = candles.getXValues();

        // The data runs from X 1 to 4, and 1 - 0.65 = 0.35 is added at each end, half of a 0.7
        // candle width per unit of spacing.
        assertEquals(0.65, range.getMinAsDouble(), 1e-9);
        assertEquals(4.35, range.getMaxAsDouble(), 1e-9);
    }

    /** Candles far denser than the pixels are resampled by their highs and lows: fewer candles, the extremes kept. */
    @Test
    public void denseCandlesAreResampledKeepingTheirHighsAndLows() {
        final SeriesTestHost host = new SeriesTestHost(0, 3000, 0, 10);
        final OhlcDataSeries<Double, Double> data = new OhlcDataSeries<>(Double.class, Double.class);
        for (int i = 0; i < 3000; i++) {
            // Every candle has a high of 5 and a low of 3 except one high of 9 at index 1234 and
            // one low of 1 at index 2345, so finding 9 and 1 after resampling shows the extremes
            // were kept.
            data.addCandle((double) i, 4.0, i == 1234 ? 9.0 : 5.0, i == 2345 ? 1.0 : 3.0, 4.5);
        }
        final CandlestickRenderableSeries candles = host.attach(new CandlestickRenderableSeries());
        candles.setDataSeries(data);

        host.draw(candles);

        // The render pass data exists only after a draw, which is why host.draw comes first.
        final OhlcRenderPassData pass = (OhlcRenderPassData) candles.getRenderPassData();
        // Fewer indices than candles shows that resampling took place.
        assertTrue(pass.indices.size() < 3000);
        assertEquals(9.0, com.ixvevio.data.model.SciListUtil.doubleMax(pass.highValues.getItemsArray(), 0, pass.highValues.size()), 0);
        assertEquals(1.0, com.ixvevio.data.model.SciListUtil.doubleMin(pass.lowValues.getItemsArray(), 0, pass.lowValues.size()), 0);
    }

    /** A palette colours the body and wicks of single candles (BandRenderableSeries' palette branch). */
    @Test
    public void aPaletteColoursSingleCandles() {
        final SeriesTestHost host = new SeriesTestHost(0, 5, 0, 10);
        final CandlestickRenderableSeries candles = host.attach(upAndDownPens(new CandlestickRenderableSeries()));
        candles.setFillUpStyle(new SolidColorFill(Color.GREEN));
        candles.setFillDownStyle(new SolidColorFill(Color.MAGENTA));
        final PointPaletteProvider palette = new PointPaletteProvider();
        // Index 1 is the second candle; both its body and its wick turn cyan, while the first
        // candle keeps its green fill.
        palette.setPointColor(1, Color.CYAN);
        candles.setAnnotationLayer(palette);

        final Bitmap b = host.draw(candles);

        final int x1 = Math.round(host.x(1)), x2 = Math.round(host.x(2)), side = 12;
        assertEquals(Color.GREEN, b.getPixel(x1 + side, (int) host.y(4.5)));
        assertEquals(Color.CYAN, b.getPixel(x2 + side, (int) host.y(5)));
        assertEquals(Color.CYAN, b.getPixel(x2, (int) host.y(2.5)));
    }

    /** Candles a pixel wide or narrower are lines from high to low in their pen (BandRenderableSeries' narrow branch). */
    @Test
    public void narrowCandlesAreDrawnAsLinesInTheirPen() {
        final SeriesTestHost host = new SeriesTestHost(0, 5, 0, 10);
        final CandlestickRenderableSeries candles = host.attach(upAndDownPens(new CandlestickRenderableSeries()));
        candles.setFillUpStyle(new SolidColorFill(Color.GREEN));
        // A width factor of 0.01 shrinks each candle to a pixel or less, so no green body pixel
        // should remain anywhere and the up candle shows its blue pen at y 4.5.
        candles.setWidthFactor(0.01);

        final Bitmap b = host.draw(candles);

        assertEquals(0, count(b, Color.GREEN));
        assertEquals(Color.BLUE, b.getPixel(Math.round(host.x(1)), (int) host.y(4.5)));
    }

    /**
     * Scans every pixel of the bitmap and counts exact ARGB matches with the given colour.
     */
    public static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }

    @Test
    public void aLineOnTheSurfaceIsDrawnAtItsPointsOnceTheLicenceGateIsOpen() {
        final Context context = RuntimeEnvironment.getApplication();
        final IxveVioSurface surface = new IxveVioSurface(context);
        final ChartSurfaceView view = new ChartSurfaceView(context);
        // The view becomes the surface's render surface before the axes and series are added, and
        // the bitmap later takes its size from this view.
        surface.setRenderSurface(view);
        final Axis2 xAxis = new AxisBuilders.NumericAxisBuilder(context).build();
        final Axis2 yAxis = new AxisBuilders.NumericAxisBuilder(context).build();
        Collections.addAll(surface.getXAxes(), xAxis);
        Collections.addAll(surface.getYAxes(), yAxis);
        final ClosedLinesSeries line = new RenderableSeriesBuilders.LineRenderableSeriesBuilder(context)
                .withDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{2, 4, -2, 6}))
                .withStrokeStyle(Color.GREEN, 3, false)
                .build();
        Collections.addAll(surface.getRenderableSeries(), line);
        // Measuring and laying out at exactly 400x300 gives the view the size that the bitmap
        // copies.
        surface.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 400, 300);
        // zoomExtents runs after layout and sets the axis ranges from the line's data.
        surface.zoomExtents();
        ChartSurfaceView.setReady(view, true);
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        view.renderToBitmap(bitmap);
        // Before the render flag is set on the series, a full render leaves no green pixel, so the
        // line draws only once that flag is on.
        assertEquals(0, count(bitmap, Color.GREEN));

        BaseRenderableSeries.setRenderEnabledState(line, true);
        view.renderToBitmap(bitmap);
        // zoomExtents takes the Y range of the data; X grows to the right, Y upwards.
        assertEquals(-2.0, yAxis.getVisibleRange().getMinAsDouble(), 1e-9);
        assertEquals(6.0, yAxis.getVisibleRange().getMaxAsDouble(), 1e-9);
        // DataScale turns a value into a pixel offset: on X, 1 lands on 0 and 4 on the last pixel;
        // on Y, 6 lands on the top row and -2 on the bottom row, all within one pixel.
        final DataScale x = xAxis.getDataScale(), y = yAxis.getDataScale();
        assertEquals(1.0, x.getMin(), 1e-9);
        assertEquals(4.0, x.getMax(), 1e-9);
        assertEquals(0, x.getRelativeOffset(1), 1);
        assertEquals(x.getCount() - 1, x.getRelativeOffset(4), 1);
        assertEquals(y.getCount() - 1, y.getRelativeOffset(-2), 1);
        assertEquals(0, y.getRelativeOffset(6), 1);
        // The line passes through its points: (2, 4) and (3, -2), not mirrored.
        assertEquals(Color.GREEN, bitmap.getPixel(Math.round(x.getRelativeOffset(2)), Math.round(y.getRelativeOffset(4))));
        // The value -2 maps onto the bottom row, so the sample is taken one row up, still inside
        // the 3 px stroke.
        assertEquals(Color.GREEN, bitmap.getPixel(Math.round(x.getRelativeOffset(3)), Math.round(y.getRelativeOffset(-2)) - 1));
        assertNotEquals(Color.GREEN, bitmap.getPixel(Math.round(x.getRelativeOffset(3)), Math.round(y.getRelativeOffset(4))));
    }
}
