/*
 * Builds stacked column and mountain series with ChartFactory, groups them in stacked collections
 * and checks drawn pixels, axis ranges, hit tests and a grow-from-zero animation. draw puts a
 * group on a new 400x300 IxveVioSurface with new numeric axes, measures and lays it out, and zooms
 * to extents so the y axis covers the stacks. It then opens the view's gate and each series' gate
 * and renders. render can be called again later to redraw the same view after a data change or
 * animation step. xAxis, yAxis and view are replaced on every draw, so pixel and render always act
 * on the group drawn last. Colours tell which series painted a pixel, and assertNotStacked checks
 * that a pixel belongs to neither.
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
import android.os.Looper;
import android.view.View;

import com.ixvevio.charting.visuals.IxveVioSurface;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Stacked and 100% stacked columns and mountains, built through ChartFactory's stacked builders,
 * grouped and drawn on a surface whose axes range over the stacks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StackedSeriesTest {
    final Context context = RuntimeEnvironment.getApplication();
    final ChartFactory chartBuilder = new ChartFactory(context);
    Axis2 xAxis, yAxis;
    ChartSurfaceView view;

    /**
     * All series share these x positions, so the children of a group line up point by point.
     */
    static final double[] X = {0, 1, 2, 3};

    /** Adds the group to a 400x300 surface, ranges the axes to it and draws it with the gates open. */
    Bitmap draw(StackedCollection<? extends BaseRenderableSeries> group) {
        final IxveVioSurface surface = new IxveVioSurface(context);
        view = new ChartSurfaceView(context);
        surface.setRenderSurface(view);
        xAxis = chartBuilder.newNumericAxis().build();
        yAxis = chartBuilder.newNumericAxis().build();
        Collections.addAll(surface.getXAxes(), xAxis);
        Collections.addAll(surface.getYAxes(), yAxis);
        Collections.addAll(surface.getRenderableSeries(), group);
        // Measured and laid out before zoomExtents and rendering; render sizes its bitmap from the
        // view's width and height.
        surface.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 400, 300);
        surface.zoomExtents();
        ChartSurfaceView.setReady(view, true);
        for (BaseRenderableSeries series : group) {
            BaseRenderableSeries.setRenderEnabledState(series, true);
        }
        return render();
    }

    Bitmap render() {
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.renderToBitmap(bitmap);
        return bitmap;
    }

    int pixel(Bitmap bitmap, double x, double y) {
        // Math.round picks the pixel nearest the data point, where the SeriesTestHost checks cut
        // the value down instead.
        return bitmap.getPixel(Math.round(xAxis.getDataScale().getRelativeOffset(x)), Math.round(yAxis.getDataScale().getRelativeOffset(y)));
    }

    static void assertNotStacked(int color) {
        // Only green and blue series are built here, so a pixel that is neither was painted by no
        // series.
        assertNotEquals(Color.GREEN, color);
        assertNotEquals(Color.BLUE, color);
    }

    StackedColumnRenderableSeries column(double[] y, int color) {
        final StackedColumnRenderableSeries series = chartBuilder.newStackedColumnSeries()
                .withDataSeries(SeriesTestHost.xy(X, y)).withStrokeStyle(color, 1f, false).build();
        // The fill uses the stroke's colour, so outline and body both give the one colour the
        // pixel checks look for.
        series.setFillStyle(new SolidColorFill(color));
        return series;
    }

    ChartRenderSurface mountain(double[] y, int color) {
        final ChartRenderSurface series = chartBuilder.newStackedMountainSeries()
                .withDataSeries(SeriesTestHost.xy(X, y)).withStrokeStyle(color, 1f, false).build();
        series.setFillStyle(new SolidColorFill(color));
        return series;
    }

    /** Each column stands on the one before it; negative values stack down from zero apart from the positive ones. */
    @Test
    @SuppressWarnings("unchecked")
    public void columnsStandOnTheColumnsBeforeThem() {
        final StackedColumnsCollection group = new StackedColumnsCollection();
        final StackedColumnRenderableSeries green = column(new double[]{2, 2, -2, 2}, Color.GREEN);
        // Stacks: at x = 0 and 1, green fills 0..2 and blue 2..5. At x = 2, green fills -2..0 and
        // blue 0..3. At x = 3, green fills 0..2 and blue 0..-3.
        Collections.addAll(group, green, column(new double[]{3, 3, 3, -3}, Color.BLUE));

        Bitmap bitmap = draw(group);

        assertEquals(Color.GREEN, pixel(bitmap, 1, 1));
        assertEquals(Color.BLUE, pixel(bitmap, 1, 4));
        // Between the columns at x = 1 and x = 2 nothing is painted.
        assertNotStacked(pixel(bitmap, 1.5, 4));
        // At x=2 the negative green column hangs below zero and blue starts from zero.
        assertEquals(Color.GREEN, pixel(bitmap, 2, -1));
        assertEquals(Color.BLUE, pixel(bitmap, 2, 1));
        // At x=3 blue goes below green's negative base: none, so it starts at zero.
        assertEquals(Color.BLUE, pixel(bitmap, 2.9, -1));
        // The Y axis spans the stacks: from -3 up to 5.
        assertEquals(-3, yAxis.getVisibleRange().getMinAsDouble(), 0.01);
        assertEquals(5, yAxis.getVisibleRange().getMaxAsDouble(), 0.01);
        // A hit test of the group finds the column under the touch: blue, from 2 up to its top at 5.
        final DrawBatch hit = new DrawBatch();
        group.hitTest(hit, xAxis.getDataScale().getRelativeOffset(1.2), yAxis.getDataScale().getRelativeOffset(4));
        // A touch at x = 1.2 reports point index 1, and its point lies at the top of the stack, 5,
        // to within half a pixel.
        assertEquals(1, hit.pointIndex);
        assertEquals(yAxis.getDataScale().getRelativeOffset(5), hit.point.y, 0.5f);

        // A change of one child's data restacks the others on it.
        ((XyValues<Double, Double>) green.getDataSeries()).update(1, 1.0, 1.0);
        bitmap = render();
        assertEquals(Color.GREEN, pixel(bitmap, 1, 0.5));
        assertEquals(Color.BLUE, pixel(bitmap, 1, 3.5));
        assertNotStacked(pixel(bitmap, 1, 4.5));
    }

    /** Outside a group a stacked column stands on zero. */
    @Test
    public void aStackedColumnOnItsOwnStandsOnZero() {
        // The y range is 0..4, and the lone column of 2 at x = 1 fills 0..2: green at 0.5, nothing
        // at 2.5.
        final SeriesTestHost host = new SeriesTestHost(0, 4, 0, 4);
        final StackedColumnRenderableSeries series = host.attach(column(new double[]{2, 2, 2, 2}, Color.GREEN));
        final Bitmap bitmap = host.draw(series);
        assertEquals(Color.GREEN, bitmap.getPixel((int) host.x(1), (int) host.y(0.5)));
        assertNotStacked(bitmap.getPixel((int) host.x(1), (int) host.y(2.5)));
    }

    @Test
    public void mountainsFillOnTopOfTheMountainsBeforeThem() {
        final StackedMountainsCollection group = new StackedMountainsCollection();
        // Green is 2 everywhere and blue adds 1, 3, 3, 1, so at x = 1.5 green fills 0..2 and blue
        // 2..5, which makes 5 the axis maximum.
        Collections.addAll(group, mountain(new double[]{2, 2, 2, 2}, Color.GREEN), mountain(new double[]{1, 3, 3, 1}, Color.BLUE));

        final Bitmap bitmap = draw(group);

        assertEquals(Color.GREEN, pixel(bitmap, 1.5, 1));
        assertEquals(Color.BLUE, pixel(bitmap, 1.5, 4));
        // At x = 0.2 the stack top is 3 + 0.2 × (5 - 3) = 3.4, so 4.5 is above it.
        assertNotStacked(pixel(bitmap, 0.2, 4.5));
        assertEquals(5, yAxis.getVisibleRange().getMaxAsDouble(), 0.01);
    }

    /** A touch hits the stacked mountain whose area, from the stack below it to its own top, holds it. */
    @Test
    public void aTouchHitsTheStackedMountainWhoseAreaHoldsIt() {
        final StackedMountainsCollection group = new StackedMountainsCollection();
        final ChartRenderSurface green = mountain(new double[]{2, 2, 2, 2}, Color.GREEN), blue = mountain(new double[]{1, 3, 3, 1}, Color.BLUE);
        Collections.addAll(group, green, blue);
        draw(group);
        // At x = 0.5 green spans 0..2 and blue adds 2 (half way from 1 to 3), so blue spans 2..4.
        final float x = xAxis.getDataScale().getRelativeOffset(0.5);

        final DrawBatch hit = new DrawBatch();
        blue.hitTest(hit, x, yAxis.getDataScale().getRelativeOffset(3.5));
        assertTrue(hit.isHit);
        // The same batch is reused, and each hitTest sets isHit afresh, as the false after a true
        // shows.
        blue.hitTest(hit, x, yAxis.getDataScale().getRelativeOffset(1));
        assertFalse(hit.isHit);
        green.hitTest(hit, x, yAxis.getDataScale().getRelativeOffset(1));
        assertTrue(hit.isHit);
    }

    /** The stacked scale animation grows each stack from zero: tops and bottoms alike. */
    @Test
    public void scaleAnimationGrowsTheStacksFromZero() {
        // Animation frames now come only as the main looper clock is moved on.
        ShadowChoreographer.setPaused(true);
        final StackedColumnsCollection group = new StackedColumnsCollection();
        Collections.addAll(group, column(new double[]{2, 2, 2, 2}, Color.GREEN), column(new double[]{2, 2, 2, 2}, Color.BLUE));
        draw(group);
        for (StackedColumnRenderableSeries series : group) {
            // One animation per child, each with the same duration, so the children grow in step.
            chartBuilder.newStackedSeriesAnimation(series).setZero().setDuration(1000).start();
        }
        // The short first step lets the animations take their first frame; the next 500 ms reach
        // half of the 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Half way the stack of 2 and 2 is drawn as 1 and 1: blue from 1 to 2.
        Bitmap bitmap = render();
        assertEquals(Color.GREEN, pixel(bitmap, 1, 0.5));
        assertEquals(Color.BLUE, pixel(bitmap, 1, 1.5));
        assertNotStacked(pixel(bitmap, 1, 2.5));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        bitmap = render();
        // After 1120 ms the animations are over: green fills 0..2 and blue 2..4.
        assertEquals(Color.GREEN, pixel(bitmap, 1, 1.5));
        assertEquals(Color.BLUE, pixel(bitmap, 1, 3.5));
    }

    /** With percent stacking each stack fills 0 to 100 in the shares of its values. */
    @Test
    public void percentStacksFillZeroToHundred() {
        final StackedColumnsCollection columns = new StackedColumnsCollection();
        Collections.addAll(columns, column(new double[]{1, 2, 3, 4}, Color.GREEN), column(new double[]{3, 2, 1, 4}, Color.BLUE));
        // After this call the assertions below expect each stack drawn in shares of 100.
        columns.setStackingEnabled(true);
        Bitmap bitmap = draw(columns);
        // At x = 1 the values 2 and 2 give green 0..50 and blue 50..100. At x = 2, 3 and 1 give
        // green 0..75 and blue 75..100, so 95 is blue.
        assertEquals(Color.GREEN, pixel(bitmap, 1, 45));
        assertEquals(Color.BLUE, pixel(bitmap, 1, 55));
        assertEquals(Color.BLUE, pixel(bitmap, 2, 95));
        assertEquals(100, yAxis.getVisibleRange().getMaxAsDouble(), 0.01);

        final StackedMountainsCollection mountains = new StackedMountainsCollection();
        Collections.addAll(mountains, mountain(new double[]{1, 1, 1, 1}, Color.GREEN), mountain(new double[]{3, 3, 3, 3}, Color.BLUE));
        mountains.setStackingEnabled(true);
        bitmap = draw(mountains);
        // The values 1 and 3 give green 0..25 and blue 25..100 at every x.
        assertEquals(Color.GREEN, pixel(bitmap, 1.5, 20));
        assertEquals(Color.BLUE, pixel(bitmap, 1.5, 30));
        assertEquals(Color.BLUE, pixel(bitmap, 1.5, 95));
        assertEquals(100, yAxis.getVisibleRange().getMaxAsDouble(), 0.01);
    }
}
