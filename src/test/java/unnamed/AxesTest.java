/*
 * Robolectric tests of axes, each on its own chart surface. They check tick values, label text,
 * auto-ranged and animated visible ranges, axis layout rectangles, and pixels rendered into
 * bitmaps. Some tests call update steps directly, such as the tick provider, the viewport manager
 * and the layout manager, without drawing. Others go through draw, which measures a 400x300
 * surface, zooms to the data extents and renders straight into a bitmap. The pixel tests read axis
 * data scales and layout rectangles only after rendering, because those values come from that
 * pass.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.os.Looper;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.axes.AutoRangeMode;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.core.model.DoubleValues;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Axes on a surface: where their ticks go, how they are labelled, how their ranges follow the
 * data and where they are laid out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AxesTest {
    /**
     * The application context is enough here, since no test needs an activity or a window.
     */
    final Context context = RuntimeEnvironment.getApplication();

    static String values(DoubleValues values) {
        // The values are copied into a double array so that Arrays.toString can give strings such
        // as "[1.0, 10.0]" to compare.
        double[] result = new double[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return Arrays.toString(result);
    }

    /**
     * A series on the default axes whose data spans the given X and Y ranges.
     */
    static RenderableSeries series(DoubleRange xRange, DoubleRange yRange) {
        // Answers are keyed by method name alone, so every overload of a name gets the same
        // answer. Map.of also rejects null values and duplicate keys.
        Map<String, Object> answers = Map.of("getXAxisId", "DefaultAxisId", "getYAxisId", "DefaultAxisId",
                "isVisible", true, "hasDataSeries", true, "getXValues", xRange, "getSeriesValues", yRange);
        return (RenderableSeries) Proxy.newProxyInstance(AxesTest.class.getClassLoader(), new Class[]{RenderableSeries.class},
                (proxy, method, args) -> {
                    Object answer = answers.get(method.getName());
                    // A mapped answer is returned as is. An unmapped method with an object return
                    // type gets null. An unmapped primitive method gets false for boolean, null
                    // for void and 0 for anything else.
                    if (answer != null || !method.getReturnType().isPrimitive()) {
                        return answer;
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == void.class ? null : 0;
                });
    }

    @Test
    public void logarithmicAxisTicksAtPowersOfItsBase() {
        IxveVioSurface surface = new IxveVioSurface(context);
        LogarithmicAxis axis = new LogarithmicAxis(new DoubleRange(1d, 1000d), context);
        surface.getXAxes().add(axis);
        // No layout or rendering happens in this test: the data scale and the ticks are updated by
        // hand before the tick values are read.
        axis.updateDataScale();
        axis.getTickProvider().updateTicks();

        // The major ticks fall on each power of 10 from 1 to 1000.
        assertEquals("[1.0, 10.0, 100.0, 1000.0]", values(axis.getMajorTicks()));
        // The multiples 2..9 of each power below a major tick.
        DoubleValues minors = axis.getMinorTicks();
        // Three decades with 8 multiples each give 24 minor ticks. The list starts at 200 (2 x
        // 100) and ends at 9 (9 x 1), so the decades run from the highest down.
        assertEquals(24, minors.size());
        assertEquals(200d, minors.get(0), 1e-9);
        assertEquals(9d, minors.get(minors.size() - 1), 1e-9);
        // Labels use exponent notation: 100 becomes "1E2" and 0.1 becomes "1E-1".
        assertEquals("1E2", axis.formatLabel(100d).toString());
        assertEquals("1E-1", axis.formatLabel(0.1d).toString());
    }

    @Test
    public void dateAxisTicksAtWholeTimeStepsAndLabelsByStep() {
        // A UTC default keeps the label strings independent of the machine's zone. setDefault
        // lasts for the rest of the JVM, so later tests in the same run also see UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        IxveVioSurface surface = new IxveVioSurface(context);
        long newYear = 1704067200000L;
        // A range of seven DAYs gives one major tick per day, both ends included, so 8 in all,
        // with index 2 two DAYs after the start. 28 minors means four per day.
        DateAxis axis = new DateAxis(new DateRangeValue(new Date(newYear), new Date(newYear + 7 * DateTickProvider.DAY)), context);
        surface.getXAxes().add(axis);

        axis.getTickProvider().updateTicks();
        DoubleValues majors = axis.getMajorTicks();
        assertEquals(8, majors.size());
        assertEquals(newYear + 2 * DateTickProvider.DAY, majors.get(2), 0);
        assertEquals(28, axis.getMinorTicks().size());
        assertEquals("2024 Jan 03", axis.formatLabel(new Date((long) majors.get(2))).toString());

        // Over six hours the step becomes one hour: 7 majors, labels that include hour and minute,
        // and index 3 three hours in.
        axis.setRange(new DateRangeValue(new Date(newYear), new Date(newYear + 6 * DateTickProvider.HOUR)));
        axis.getTickProvider().updateTicks();
        assertEquals(7, axis.getMajorTicks().size());
        assertEquals("2024 Jan 01 03:00", axis.formatLabel(new Date((long) axis.getMajorTicks().get(3))).toString());
    }

    /**
     * Dates with gaps (a weekend) sit at their indices on a category date axis (DateTimeAxisCalculator), which labels an
     * index with its date and goes on past the last by the average step.
     */
    @Test
    public void aCategoryDateAxisPlacesPointsAtTheirIndicesAndLabelsThemWithTheirDates() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        final ChartFactory factory = new ChartFactory(context);
        final CategoryDateAxis xAxis = factory.newCategoryDateAxis().build();
        final XyValues<Date, Double> data = new XyValues<>(Date.class, Double.class);
        final long friday = 1704412800000L;
        // The offsets 0, 3, 4 and 5 days leave a two-day gap, yet the points still take the
        // indices 0..3.
        final long[] days = {0, 3, 4, 5};
        final double[] values = {5, 5, 6, 4};
        for (int i = 0; i < days.length; i++) {
            data.appendValues(new Date[]{new Date(friday + days[i] * DateTickProvider.DAY)}, new Double[]{values[i]});
        }
        final ClosedLinesSeries line = factory.newLineSeries().withDataSeries(data).withStrokeStyle(Color.RED, 3, false).build();
        // Only the Y axis is grown, so the X range is exactly 0..3, from the first index to the
        // last.
        final DoubleNumericAxis yAxis = factory.newNumericAxis().withGrowBy(new DoubleRange(0.1, 0.1)).build();
        final Bitmap bitmap = draw(xAxis, yAxis, line);

        assertEquals(0d, xAxis.getVisibleRange().getMinAsDouble(), 1e-9);
        assertEquals(3d, xAxis.getVisibleRange().getMaxAsDouble(), 1e-9);
        // Index 1 is the second point, 3 days after the first. Index 4 lies past the last point
        // (day 5) by the average step of 5/3 days, at about day 6.67, which falls on the calendar
        // day after the last point.
        assertEquals("2024 Jan 08", xAxis.formatLabel(1.0).toString());
        assertEquals("2024 Jan 11", xAxis.formatLabel(4.0).toString());
        final DataScale x = xAxis.getDataScale();
        // Index 0.5 lies between the first two points, both with value 5, so the red line is level
        // at y 5 there.
        assertEquals(Color.RED, bitmap.getPixel(Math.round(x.getRelativeOffset(0.5)), Math.round(yAxis.getDataScale().getRelativeOffset(5))));
    }

    @Test
    public void autoRangeWidensTheVisibleRangesByGrowBy() {
        IxveVioSurface surface = new IxveVioSurface(context);
        DoubleNumericAxis xAxis = new AxisBuilders.NumericAxisBuilder(context).withGrowBy(new DoubleRange(0.1, 0.1)).build();
        DoubleNumericAxis yAxis = new AxisBuilders.NumericAxisBuilder(context).withGrowBy(new DoubleRange(0.1, 0.2)).build();
        xAxis.setAutoRange(AutoRangeMode.Always);
        yAxis.setAutoRange(AutoRangeMode.Always);
        surface.getXAxes().add(xAxis);
        surface.getYAxes().add(yAxis);
        // The proxy series reports data X from 0 to 20 and Y from -10 to 10.
        surface.getRenderableSeries().add(series(new DoubleRange(0d, 20d), new DoubleRange(-10d, 10d)));

        // Calling the viewport manager directly computes the auto ranges without any layout or
        // rendering.
        surface.getViewportManager().updateXAxis(xAxis);
        surface.getViewportManager().updateYAxis(yAxis);

        // Both spans are 20. X grows by 0.1 x 20 = 2 at each end, giving -2..22. Y loses 2 at its
        // minimum and gains 0.2 x 20 = 4 at its maximum, giving -12..14.
        assertEquals(-2d, xAxis.getVisibleRange().getMinAsDouble(), 1e-9);
        assertEquals(22d, xAxis.getVisibleRange().getMaxAsDouble(), 1e-9);
        assertEquals(-12d, yAxis.getVisibleRange().getMinAsDouble(), 1e-9);
        assertEquals(14d, yAxis.getVisibleRange().getMaxAsDouble(), 1e-9);
    }

    @Test
    public void logAxisAnimatorMovesTheRangeInLogSpace() {
        IxveVioSurface surface = new IxveVioSurface(context);
        LogarithmicAxis axis = new LogarithmicAxis(new DoubleRange(1d, 100d), context);
        surface.getXAxes().add(axis);
        // Frames run only as the looper clock advances.
        ShadowChoreographer.setPaused(true);
        try {
            // The animation runs from 1..100 to 1..10000 over 1000 ms.
            axis.animateVisibleRange(new DoubleRange(1d, 10000d), 1000);
            // The first frame starts the clock of the animation.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // About 520 ms of clock have now passed, so the animation is partway through.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

            double fraction = axis.animator.animator.getAnimatedFraction();
            assertTrue(fraction > 0 && fraction < 1);
            assertEquals(1d, axis.getVisibleRange().getMinAsDouble(), 1e-9);
            // In log space the maximum moves from 10^2 to 10^4, so it equals 10^(2 + 2f). At f =
            // 0.5 that is 1000, while linear interpolation would give 100 + 9900 x 0.5 = 5050,
            // which the next check rules out. The minimum stays 1 because both ranges start there.
            assertEquals(Math.pow(10, 2 + 2 * fraction), axis.getVisibleRange().getMaxAsDouble(), 1e-6);
            assertNotEquals(100 + 9900 * fraction, axis.getVisibleRange().getMaxAsDouble(), 1);

            // A further 600 ms takes the clock past the 1000 ms duration, so the end value must be
            // reached.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertEquals(10000d, axis.getVisibleRange().getMaxAsDouble(), 1e-6);
        } finally {
            // The finally block unpauses the choreographer even if a check fails, so later tests
            // get their frames.
            ShadowChoreographer.setPaused(false);
        }
    }

    @Test
    public void changingAlignmentMovesTheAxis() {
        IxveVioSurface surface = new IxveVioSurface(context);
        DoubleNumericAxis xAxis = new AxisBuilders.NumericAxisBuilder(context).build();
        DoubleNumericAxis yAxis = new AxisBuilders.NumericAxisBuilder(context).build();
        surface.getXAxes().add(xAxis);
        surface.getYAxes().add(yAxis);

        // This lays out the axes for an 800x600 size directly, with no measure or draw of the
        // surface.
        surface.getLayoutManager().getAxisLayout(800, 600);
        // By default the X axis is at the bottom and the Y axis on the right of the viewport.
        assertTrue(xAxis.getLayoutRect().top > 500);
        assertTrue(yAxis.getLayoutRect().left > 700);
        // With the Y axis on the right, the X axis band starts at the left edge.
        assertEquals(0, xAxis.getLayoutRect().left);

        // Swapped as the mountain screen does: X on the right, Y at the bottom.
        xAxis.setAxisAlignment(AxisAlignment.Right);
        yAxis.setAxisAlignment(AxisAlignment.Bottom);
        surface.getLayoutManager().getAxisLayout(800, 600);
        assertTrue(xAxis.getLayoutRect().left > 700);
        assertTrue(yAxis.getLayoutRect().top > 500);
        // The bottom axis is as wide as the space left of the right axis, so the two bands meet
        // without overlapping.
        assertEquals(yAxis.getLayoutRect().width(), xAxis.getLayoutRect().left);
    }

    static boolean isGridBlue(int pixel) {
        // Blue must exceed red by more than 40, which still holds for a grid line blended into a
        // neighbouring pixel.
        return Color.blue(pixel) - Color.red(pixel) > 40;
    }

    @Test
    public void axesDrawTheirGridLinesTicksAndLabels() {
        IxveVioSurface surface = new IxveVioSurface(context);
        ChartSurfaceView view = new ChartSurfaceView(context);
        surface.setRenderSurface(view);
        DoubleNumericAxis xAxis = new AxisBuilders.NumericAxisBuilder(context).build();
        LogarithmicAxis yAxis = new AxisBuilders.LogarithmicAxisBuilder(context).build();
        surface.getXAxes().add(xAxis);
        surface.getYAxes().add(yAxis);
        // A fixed 400x300 layout comes before rendering, because the axes' data scales and layout
        // rectangles are read from it afterwards.
        surface.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 400, 300);
        // The test opens the licence gate of the surface and of its axes.
        ChartSurfaceView.setReady(view, true);
        // The pending-update flags make each axis lay out its ticks during the render below, as
        // the draw helper does.
        xAxis.hasPendingUpdate = true;
        yAxis.hasPendingUpdate = true;
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // The view renders directly into the bitmap, with no window or activity involved.
        view.renderToBitmap(bitmap);

        // The offsets are used as bitmap coordinates unchanged, which relies on the viewport
        // starting at the bitmap's origin, with the X axis at the bottom and the Y axis on the
        // right. 10 on the log Y axis is a power of the base, so a major grid line is drawn there.
        int x = (int) xAxis.getDataScale().getRelativeOffset(5d);
        int y = (int) yAxis.getDataScale().getRelativeOffset(10d);
        // Major grid lines (the theme's steel blue) cross the viewport; major ticks stand just
        // outside it. A line between two pixels blends into both.
        assertTrue(isGridBlue(bitmap.getPixel(x, 100)));
        assertTrue(isGridBlue(bitmap.getPixel(100, y)));
        // Two pixels into an axis band lies within its major tick, while two pixels above the X
        // band's bottom lies past it, so no grid blue is expected there.
        assertTrue(isGridBlue(bitmap.getPixel(x, xAxis.getLayoutRect().top + 2)));
        assertTrue(isGridBlue(bitmap.getPixel(yAxis.getLayoutRect().left + 2, y)));
        assertFalse(isGridBlue(bitmap.getPixel(x, xAxis.getLayoutRect().bottom - 2)));
        // The labels are written in the theme's light label colour below the X axis ticks.
        assertTrue(labelPixels(bitmap, xAxis) > 20);
    }

    /** Pixels in the theme's light label colour in the axis band past its major ticks (below an X axis, right of a Y axis). */
    static int labelPixels(Bitmap bitmap, AxisCore<?> axis) {
        int labelPixels = 0;
        // The rectangle is copied so that shrinking it below leaves the axis's own layout
        // rectangle unchanged.
        Rect labels = new Rect(axis.getLayoutRect());
        if (axis.isXAxis()) {
            // Skipping the length of the major ticks keeps their lines out of the count.
            labels.top += axis.majorTickLineLength.getValue();
        } else {
            labels.left += axis.majorTickLineLength.getValue();
        }
        for (int px = labels.left; px < labels.right; px++) {
            for (int py = labels.top; py < labels.bottom; py++) {
                // A green channel above 0xa0 picks out light pixels such as label text.
                if (Color.green(bitmap.getPixel(px, py)) > 0xa0) {
                    labelPixels++;
                }
            }
        }
        return labelPixels;
    }

    /**
     * The series on a 400x300 surface over the axes, at their extents, drawn with the licence gates opened here (the
     * axes' pending update set, so that they lay out their ticks).
     */
    Bitmap draw(AxisBase<?> xAxis, AxisBase<?> yAxis, BaseRenderableSeries... series) {
        IxveVioSurface surface = new IxveVioSurface(context);
        ChartSurfaceView view = new ChartSurfaceView(context);
        surface.setRenderSurface(view);
        surface.getXAxes().add(xAxis);
        surface.getYAxes().add(yAxis);
        Collections.addAll(surface.getRenderableSeries(), series);
        surface.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 400, 300);
        // Zooming to extents runs after measure and layout and sets each axis to its data range
        // widened by its grow-by.
        surface.zoomExtents();
        ChartSurfaceView.setReady(view, true);
        for (BaseRenderableSeries each : series) {
            // Every series is switched on for rendering before the bitmap is drawn.
            BaseRenderableSeries.setRenderEnabledState(each, true);
        }
        xAxis.hasPendingUpdate = true;
        yAxis.hasPendingUpdate = true;
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        view.renderToBitmap(bitmap);
        return bitmap;
    }

    /** A line on a log X axis over a log Y axis draws at its points, the X values growing to the right, and both axes draw their labels. */
    @Test
    public void aLineOnLogarithmicAxesDrawsAtItsPointsAndTheAxesDrawTheirLabels() {
        ChartFactory factory = new ChartFactory(context);
        LogarithmicAxis xAxis = factory.newLogarithmicAxis().withGrowBy(new DoubleRange(0.1d, 0.1d)).build();
        LogarithmicAxis yAxis = factory.newLogarithmicAxis().withGrowBy(new DoubleRange(0.1d, 0.1d)).build();
        XyValues<Double, Double> data = new XyValues<>(Double.class, Double.class);
        data.appendValues(new Double[]{1d, 10d, 100d, 1000d}, new Double[]{1d, 10d, 100d, 1000d});
        ClosedLinesSeries line = factory.newLineSeries().withDataSeries(data).withStrokeStyle(Color.RED, 3, false).build();
        Bitmap bitmap = draw(xAxis, yAxis, line);

        // Each range is grown by a tenth of its three decades at each end (10^-0.3..10^3.3): the line passes through
        // (sqrt 10, sqrt 10), 0.8 of the 3.6 decades from the left of the viewport and from its bottom.
        int x = Math.round((xAxis.getLayoutRect().width() - 1) * 0.8f / 3.6f);
        int y = Math.round((yAxis.getLayoutRect().height() - 1) * 2.8f / 3.6f);
        assertEquals(Color.RED, bitmap.getPixel(x, y));
        assertTrue(labelPixels(bitmap, xAxis) > 20);
        assertTrue(labelPixels(bitmap, yAxis) > 20);
    }

    /** Flipped axes run the other way, linear and log alike: a flipped X axis has its minimum at the right, a flipped Y axis at the top. */
    @Test
    public void flippedAxesPutTheirMinimumAtTheOtherEnd() {
        ChartFactory factory = new ChartFactory(context);
        // The loop tries both pairings: linear X over log Y, then log X over linear Y.
        for (boolean logX : new boolean[]{false, true}) {
            DoubleNumericAxis xAxis = logX ? factory.newLogarithmicAxis().withFlipped(true).withGrowBy(new DoubleRange(0.1d, 0.1d)).build()
                    : factory.newNumericAxis().withFlipped(true).withGrowBy(new DoubleRange(0.1d, 0.1d)).build();
            DoubleNumericAxis yAxis = logX ? factory.newNumericAxis().withFlipped(true).withGrowBy(new DoubleRange(0.1d, 0.1d)).build()
                    : factory.newLogarithmicAxis().withFlipped(true).withGrowBy(new DoubleRange(0.1d, 0.1d)).build();
            // The same points on each kind of axis: 0, 1 and 3 units, or 1, 10 and 1000 (three decades).
            Double[] linear = {0d, 1d, 3d}, log = {1d, 10d, 1000d}, linearY = {0d, 0d, 3d}, logY = {1d, 1d, 1000d};
            XyValues<Double, Double> data = new XyValues<>(Double.class, Double.class);
            data.appendValues(logX ? log : linear, logX ? linearY : logY);
            ClosedLinesSeries line = factory.newLineSeries().withDataSeries(data).withStrokeStyle(Color.RED, 3, false).build();
            Bitmap bitmap = draw(xAxis, yAxis, line);

            // Each range is grown to -0.3..3.3 units: the last segment passes (2.5, 2.25), 2.8 of the 3.6 units from the
            // right of the viewport and 2.55 from its top.
            int x = Math.round((xAxis.getLayoutRect().width() - 1) * (1 - 2.8f / 3.6f));
            int y = Math.round((yAxis.getLayoutRect().height() - 1) * 2.55f / 3.6f);
            // The message names which pairing failed.
            assertEquals("log X " + logX, Color.RED, bitmap.getPixel(x, y));
        }
    }

    /** An empty series and a series with no data series leave the chart drawn: zoom extents keeps the axes, whose grid still draws. */
    @Test
    public void seriesWithoutDataLeaveTheAxesAndGridDrawn() {
        ChartFactory chartBuilder = new ChartFactory(context);
        DoubleNumericAxis xAxis = chartBuilder.newNumericAxis().withGrowBy(new DoubleRange(0.1d, 0.1d)).build();
        DoubleNumericAxis yAxis = chartBuilder.newNumericAxis().withGrowBy(new DoubleRange(0.1d, 0.1d)).build();
        // One series has an empty data series, while the next has no data series at all.
        ClosedLinesSeries empty = chartBuilder.newLineSeries().withDataSeries(chartBuilder.newXyDataSeriesPair(Double.class, Double.class).getDataSeries()).build();
        ClosedLinesSeries noData = chartBuilder.newLineSeries().build();
        Bitmap bitmap = draw(xAxis, yAxis, empty, noData);

        // The X offset of 5 is used as a bitmap column, so the range kept after zoom extents must
        // still include 5 for a grid line to be found there.
        assertTrue(isGridBlue(bitmap.getPixel((int) xAxis.getDataScale().getRelativeOffset(5d), 100)));
    }
}
