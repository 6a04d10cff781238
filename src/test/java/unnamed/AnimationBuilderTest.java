/*
 * Each test builds a series on SeriesTestHost and draws it once. It then starts an animation
 * through a ChartFactory builder with start, which sets a 1000 ms duration and advances the main
 * looper's clock. Afterwards it draws again and samples pixels, mapping data coordinates to pixels
 * through host.x and host.y. Because the choreographer is paused, every idleFor step runs a frame,
 * so elapsed clock time fixes the animation's progress exactly. A final runFor(600) passes the end
 * so the finished state can be checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * Series animations started through the animation builders as a caller does, on series drawn by
 * SeriesTestHost (which opens the licence gate), run frame by frame by the main looper's clock.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimationBuilderTest {
    /**
     * host.x and host.y turn data values into pixel positions on this host, so every sampled point
     * is computed rather than hard-coded.
     */
    private final SeriesTestHost host = new SeriesTestHost(0, 5, -5, 10);
    /** The animations start through ChartFactory's builders, as a caller starts them. */
    private final ChartFactory chartBuilder = new ChartFactory(RuntimeEnvironment.getApplication());

    @Before
    public void oneFramePerClockStep() {
        // A paused choreographer ties frame callbacks to the looper clock instead of real time,
        // which makes the halfway and quarter checks deterministic.
        ShadowChoreographer.setPaused(true);
    }

    private XyValues<Double, Double> data;

    /**
     * The series is attached before its data and style are set, and drawn once before any
     * animation starts. The data is kept in a field so a test can append to it mid-animation.
     */
    private ScaledRenderer columns(double... y) {
        final ScaledRenderer columns = host.attach(new ScaledRenderer());
        data = SeriesTestHost.xy(new double[]{1, 2, 3, 4}, y);
        columns.setDataSeries(data);
        columns.setFillStyle(new SolidColorFill(Color.GREEN));
        host.draw(columns);
        return columns;
    }

    /**
     * Starts an animation of a second and runs it about the given time: the post that starts it and
     * its first frame (its time 0) run, then one frame after millis.
     */
    private static void start(AnimationBuilder<?> animation, long millis) {
        // After start, the 20 ms step runs the start post and the frame at time 0, so millis of
        // 500 leaves the animation at its halfway point.
        animation.setDuration(1000).start();
        runFor(20);
        runFor(millis);
    }

    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private int pixel(Bitmap bitmap, double x, double y) {
        // The casts truncate pixel positions toward zero, so the sample points are chosen well
        // inside or outside shapes rather than on an edge.
        return bitmap.getPixel((int) host.x(x), (int) host.y(y));
    }

    @Test
    public void sweepDrawsALineSeriesProgressively() {
        final ClosedLinesSeries line = host.attach(new ClosedLinesSeries());
        line.setDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{2, 2, 2, 2}));
        line.setStrokeStyle(new FillStyle(Color.RED, false, 3f, null));
        host.draw(line);
        start(chartBuilder.newLineSeriesAnimation(line).withSweep(), 500);

        // Half way the line has reached half its length.
        final Bitmap half = host.draw(line);
        // The line spans x 1 to 4, so at half its length it ends at 2.5: 2.2 is covered and 2.8 is
        // not.
        assertEquals(Color.RED, pixel(half, 2.2, 2));
        assertEquals(0, pixel(half, 2.8, 2));

        // 520 ms plus 600 ms puts the clock past the 1000 ms end, so the animation has finished.
        runFor(600);
        final Bitmap end = host.draw(line);
        assertEquals(Color.RED, pixel(end, 2.8, 2));
        assertEquals(Color.RED, pixel(end, 3.9, 2));
    }

    @Test
    public void scaleGrowsColumnsFromTheirZeroLine() {
        final ScaledRenderer columns = columns(2, 4, -2, 6);
        start(chartBuilder.newColumnSeriesAnimation(columns).setZero(), 500);

        final Bitmap half = host.draw(columns);
        // Half way each column reaches half its value: 6 is drawn up to 3, -2 down to -1.
        assertEquals(Color.GREEN, pixel(half, 4, 2.5));
        assertEquals(0, pixel(half, 4, 3.5));
        assertEquals(Color.GREEN, pixel(half, 3, -0.5));
        assertEquals(0, pixel(half, 3, -1.5));

        runFor(600);
        final Bitmap end = host.draw(columns);
        assertEquals(Color.GREEN, pixel(end, 4, 5.5));
        assertEquals(Color.GREEN, pixel(end, 3, -1.5));
        // 6.5 lies above the tallest column's full value of 6.
        assertEquals(0, pixel(end, 4, 6.5));
    }

    /** A driver on the columns' scale animation, run to its halfway point. */
    private AnimatorDriver driveHalfway(ScaledRenderer columns) {
        // The scale transformation the column builder's setZero gives.
        columns.setAnimation(new FloatValuesSeries<ScaledRenderPassData>(ScaledRenderPassData.class, 0));
        final AnimatorDriver driver = new AnimatorDriver();
        // The driver takes the columns' services, which is how it reaches the animation set on
        // that series.
        driver.attach(columns.getServices());
        driver.start(1000, null);
        // The same two clock steps as start, bringing the driver to its halfway point.
        runFor(20);
        runFor(500);
        return driver;
    }

    @Test
    public void aDriverRunsTheAnimationOfTheSeriesItIsAttachedTo() {
        final ScaledRenderer columns = columns(2, 4, -2, 6);
        driveHalfway(columns);

        final Bitmap half = host.draw(columns);
        assertEquals(Color.GREEN, pixel(half, 4, 2.5));
        assertEquals(0, pixel(half, 4, 3.5));

        runFor(600);
        assertEquals(Color.GREEN, pixel(host.draw(columns), 4, 5.5));
    }

    /**
     * A driver reset while its animator still runs leaves the series where it stood and lets the
     * remaining frames pass.
     */
    @Test
    public void aDriverResetMidAnimationLeavesTheSeriesWhereItStood() {
        final ScaledRenderer columns = columns(2, 4, -2, 6);
        final AnimatorDriver driver = driveHalfway(columns);

        // After reset, the column valued 6 stays drawn up to 3 while the remaining 600 ms of
        // frames run.
        driver.reset();
        runFor(600);

        final Bitmap after = host.draw(columns);
        assertEquals(Color.GREEN, pixel(after, 4, 2.5));
        assertEquals(0, pixel(after, 4, 3.5));
    }

    @Test
    public void scaleGrowsMountainsFromTheirZeroLine() {
        final ChartRenderableSeries mountain = host.attach(new ChartRenderableSeries());
        mountain.setDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{6, 6, 6, 6}));
        mountain.setPaintStyle(new SolidColorFill(Color.GREEN));
        host.draw(mountain);
        start(chartBuilder.newMountainSeriesAnimation(mountain).setZero(), 500);

        final Bitmap half = host.draw(mountain);
        // The mountain's constant 6 stands at 3 half way, so 2.5 is filled and 3.5 is not.
        assertEquals(Color.GREEN, pixel(half, 2.5, 2.5));
        assertEquals(0, pixel(half, 2.5, 3.5));

        runFor(600);
        final Bitmap end = host.draw(mountain);
        assertEquals(Color.GREEN, pixel(end, 2.5, 5.5));
        assertEquals(0, pixel(end, 2.5, 6.5));
    }

    /**
     * A green band between the lines 7 and 3 at x 1 to 4, drawn once.
     */
    private ThemeProviderRenderableSeries band() {
        final XyDataSeries<Double, Double> data = new XyDataSeries<>(Double.class, Double.class);
        for (int i = 1; i <= 4; i++) {
            // append takes x, y and y1 here, so every point carries both lines of the band.
            data.append((double) i, 7.0, 3.0);
        }
        final ThemeProviderRenderableSeries band = host.attach(new ThemeProviderRenderableSeries());
        band.setDataSeries(data);
        band.setFillStyle(new SolidColorFill(Color.GREEN));
        host.draw(band);
        return band;
    }

    @Test
    public void scaleGrowsBandsFromTheirZeroLine() {
        final ThemeProviderRenderableSeries band = band();
        start(chartBuilder.newAreaSeriesAnimation(band).setZero(), 500);

        // Half way both lines stand at half their values: the band fills 1.5 to 3.5.
        final Bitmap half = host.draw(band);
        assertEquals(Color.GREEN, pixel(half, 2.5, 2.5));
        assertEquals(0, pixel(half, 2.5, 5));

        runFor(600);
        final Bitmap end = host.draw(band);
        assertEquals(Color.GREEN, pixel(end, 2.5, 5));
        assertEquals(0, pixel(end, 2.5, 2));
    }

    @Test
    public void factorSlidesABandInSideways() {
        final ThemeProviderRenderableSeries band = band();
        start(chartBuilder.newAreaSeriesAnimation(band).setFactor(60), 500);

        // Half way the band stands 30 pixels right of its points.
        final int y = (int) host.y(5);
        final Bitmap half = host.draw(band);
        // The band is 30 px right of its points, so it covers x(4)+20 but starts past x(1)+20.
        assertEquals(Color.GREEN, half.getPixel((int) host.x(4) + 20, y));
        assertEquals(0, half.getPixel((int) host.x(1) + 20, y));

        runFor(600);
        final Bitmap end = host.draw(band);
        // At the end the band is back on its points: x(1)+20 lies inside and x(4)+20 beyond its
        // right end.
        assertEquals(Color.GREEN, end.getPixel((int) host.x(1) + 20, y));
        assertEquals(0, end.getPixel((int) host.x(4) + 20, y));
    }

    @Test
    public void translateSlidesTheSeriesIntoPlace() {
        final ScaledRenderer columns = columns(2, 4, -2, 6);
        // 40 pixels are 3 units of the 200 pixel high axis from -5 to 10.
        start(chartBuilder.newColumnSeriesAnimation(columns).setFromValue(40), 500);

        final Bitmap half = host.draw(columns);
        // Half way the series stands 20 pixels (1.5 units) above its values.
        assertEquals(Color.GREEN, pixel(half, 4, 7.0));
        assertEquals(0, pixel(half, 4, 8.0));
        assertEquals(Color.GREEN, pixel(half, 2, 5.0));

        runFor(600);
        final Bitmap end = host.draw(columns);
        assertEquals(Color.GREEN, pixel(end, 4, 5.5));
        assertEquals(0, pixel(end, 4, 6.5));
        // Once in place, the column valued 4 ends at 4, leaving 4.5 empty.
        assertEquals(0, pixel(end, 2, 4.5));
    }

    @Test
    public void waveStaggersThePoints() {
        final ScaledRenderer columns = columns(2, 4, -2, 6);
        // Each point takes half the animation; the four start at 0, 1/8, 2/8 and 3/8 of it.
        start(chartBuilder.newColumnSeriesAnimation(columns).setMidpoint(), 250);

        // At 250 ms the first point has run 250 of its 500 ms, half of 2 is 1; the second started
        // at 125 ms and has run 125, a quarter of 4 is 1; the third starts just now and the fourth
        // at 375 ms.
        final Bitmap quarter = host.draw(columns);
        // At a quarter the first column is half grown (to 1), the second a quarter (to 1), the last
        // two not yet started.
        assertEquals(Color.GREEN, pixel(quarter, 1, 0.6));
        assertEquals(0, pixel(quarter, 1, 1.4));
        assertEquals(Color.GREEN, pixel(quarter, 2, 0.6));
        assertEquals(0, pixel(quarter, 2, 1.4));
        assertEquals(0, pixel(quarter, 3, -0.4));
        assertEquals(0, pixel(quarter, 4, 0.4));

        // The last point ends at 375 plus 500 = 875 ms, well before the 1050 ms reached here.
        runFor(800);
        final Bitmap end = host.draw(columns);
        assertEquals(Color.GREEN, pixel(end, 1, 1.8));
        assertEquals(Color.GREEN, pixel(end, 3, -1.8));
        assertEquals(Color.GREEN, pixel(end, 4, 5.8));
    }

    @Test
    public void dataChangedMidAnimationIsDrawnAtTheAnimationsProgress() {
        final ScaledRenderer columns = columns(2, 4, -2, 6);
        start(chartBuilder.newColumnSeriesAnimation(columns).setZero(), 500);

        // The new point appears mid-animation at x 4.6 with value 8 and is drawn at the same half
        // scale, up to 4; the existing column at 4 still stands at 3, so 3.5 above it is empty.
        data.appendValues(new Double[]{4.6}, new Double[]{8.0});
        final Bitmap half = host.draw(columns);
        assertEquals(Color.GREEN, pixel(half, 4.6, 3.5));
        assertEquals(0, pixel(half, 4.6, 4.5));
        assertEquals(0, pixel(half, 4, 3.5));

        runFor(600);
        // At the end the new column reaches its full 8, which covers 7.5.
        assertEquals(Color.GREEN, pixel(host.draw(columns), 4.6, 7.5));
    }

    private CandlestickRenderableSeries candles() {
        final CandlestickRenderableSeries candles = host.attach(RenderableSeriesTest.upAndDownPens(new CandlestickRenderableSeries()));
        candles.setFillUpStyle(new SolidColorFill(Color.GREEN));
        candles.setFillDownStyle(new SolidColorFill(Color.MAGENTA));
        host.draw(candles);
        return candles;
    }

    @Test
    public void translateSlidesCandlesticksIntoPlace() {
        final CandlestickRenderableSeries candles = candles();
        start(chartBuilder.newOhlcSeriesAnimation(candles).setFromValue(40), 500);

        // Half way the first body (open 3, close 6) stands 1.5 units higher: 4.5 to 7.5.
        final int side = 12;
        // Samples are taken 12 px right of each candle's x position. Half way the raised body
        // spans 4.5 to 7.5, so 7 is filled and 4 is not.
        final Bitmap half = host.draw(candles);
        assertEquals(Color.GREEN, half.getPixel((int) host.x(1) + side, (int) host.y(7)));
        assertEquals(0, half.getPixel((int) host.x(1) + side, (int) host.y(4)));

        runFor(600);
        final Bitmap end = host.draw(candles);
        // Back in place the body spans 3 to 6: 4 is filled and 7 is not.
        assertEquals(Color.GREEN, end.getPixel((int) host.x(1) + side, (int) host.y(4)));
        assertEquals(0, end.getPixel((int) host.x(1) + side, (int) host.y(7)));
    }

    @Test
    public void waveStaggersCandlesticks() {
        final CandlestickRenderableSeries candles = candles();
        start(chartBuilder.newOhlcSeriesAnimation(candles).setMidpoint(), 250);

        // At a quarter the first candle is half grown (body 1.5 to 3), the third not yet started.
        final int side = 12;
        final Bitmap quarter = host.draw(candles);
        assertEquals(Color.GREEN, quarter.getPixel((int) host.x(1) + side, (int) host.y(2.5)));
        assertEquals(0, quarter.getPixel((int) host.x(1) + side, (int) host.y(4.5)));
        assertEquals(0, quarter.getPixel((int) host.x(3) + side, (int) host.y(5)));

        runFor(800);
        final Bitmap end = host.draw(candles);
        // At the end the first body spans 3 to 6 again, which covers 4.5, and the third candle has
        // grown too.
        assertEquals(Color.GREEN, end.getPixel((int) host.x(1) + side, (int) host.y(4.5)));
        assertEquals(Color.GREEN, end.getPixel((int) host.x(3) + side, (int) host.y(5)));
    }
}
