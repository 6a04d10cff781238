/*
 * Drives cursor and rollover modifiers on a real IxveVioSurface inside a Robolectric activity and
 * checks the labels they put on the axes. Each test builds a surface with one numeric X axis, one
 * Y axis of the chosen alignment and a four-point line, and renders it. It then feeds touches
 * through touch, which advances a fake clock and renders again after every event. Labels are found
 * as AxisLabelTooltip children of an axis's modifier surface view. Their expected text comes from
 * the axis's own formatter applied to the value at the expected pixel, so no number format is
 * fixed in the tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.axes.AxisAlignment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The axis labels of the cursor and the rollover: a label on each bound axis with the value under
 * the point the modifier shows, placed at that point along the axis.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AxisLabelsTest {
    final Context context = RuntimeEnvironment.getApplication();
    IxveVioSurface surface;
    /**
     * time is the fake event clock in milliseconds; down holds the down time of the gesture in
     * progress, which every later event of that gesture carries.
     */
    long time = 1000, down;

    @After
    public void detachModifiers() {
        // Empties the modifier collection after each test; surface is null when a test failed
        // before building one.
        if (surface != null) surface.getChartModifiers().clear();
    }

    /**
     * The surface goes into the content view of a set-up activity at 400 by 300 and is rendered
     * once before it is returned, so its axes have laid-out scales before any touch.
     */
    IxveVioSurface surface(AxisAlignment yAlignment, ChartModifier modifier) {
        surface = new IxveVioSurface(context);
        final ChartSurfaceView view = new ChartSurfaceView(context);
        surface.setRenderSurface(view);
        ChartSurfaceView.setReady(view, true);
        surface.getXAxes().add(new DoubleNumericAxis(context));
        final DoubleNumericAxis yAxis = new DoubleNumericAxis(context);
        yAxis.setAxisAlignment(yAlignment);
        surface.getYAxes().add(yAxis);
        final ClosedLinesSeries line = new ClosedLinesSeries();
        line.setDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{2, 4, 3, 6}));
        surface.getRenderableSeries().add(line);
        surface.getChartModifiers().add(modifier);
        final FrameLayout window = new FrameLayout(context);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(window);
        window.addView(surface, new FrameLayout.LayoutParams(400, 300));
        render();
        return surface;
    }

    void render() {
        // Idling before the bitmap runs pending layout; idling again afterwards lays out the views
        // that drawing placed, such as axis labels.
        ShadowLooper.idleMainLooper();
        surface.toBitmap();
        ShadowLooper.idleMainLooper();
    }

    void touch(int action, float x, float y) {
        // Only a down starts a new gesture time; moves and ups reuse it, because all events of one
        // gesture share the down time MotionEvent carries.
        if (action == MotionEvent.ACTION_DOWN) down = time;
        time += 16;
        // Dispatched to the whole surface, so the event reaches the modifiers the way a real touch
        // would; the meta state is 0.
        surface.dispatchTouchEvent(MotionEvent.obtain(down, time, action, x, y, 0));
        render();
    }

    static Axis2 x(IxveVioSurface surface) {
        return surface.getXAxes().get(0);
    }

    static Axis2 y(IxveVioSurface surface) {
        return surface.getYAxes().get(0);
    }

    /**
     * The label shown on the axis, or null when it shows none.
     */
    static View label(Axis2 axis) {
        // The axis's modifier surface view holds the labels as children; only the first
        // AxisLabelTooltip found is returned.
        final ViewGroup axisView = (ViewGroup) axis.getModifierSurface().getView();
        for (int i = 0; i < axisView.getChildCount(); i++) {
            if (axisView.getChildAt(i) instanceof AxisLabelTooltip) return ((AxisLabelTooltip) axisView.getChildAt(i)).label;
        }
        return null;
    }

    static String text(View label) {
        return ((android.widget.TextView) label).getText().toString();
    }

    /**
     * The label's centre along its axis, in the coordinates of the modifier surface.
     */
    float centreOnSurface(View label, Axis2 axis) {
        // Both locations are in window coordinates, so subtracting the modifier surface's origin
        // gives a position in its own coordinates; adding half the label's size gives the centre
        // along the axis, using x for a horizontal axis and y otherwise.
        final int[] at = new int[2], origin = new int[2];
        label.getLocationInWindow(at);
        surface.getModifierSurface().getView().getLocationInWindow(origin);
        return axis.isHorizontal() ? at[0] - origin[0] + label.getWidth() / 2f : at[1] - origin[1] + label.getHeight() / 2f;
    }

    /**
     * The label's text is the axis's cursor text of the value at the given pixel of the surface.
     */
    static String valueAt(Axis2 axis, float pixel) {
        // Maps the pixel back to a data value through the axis's data scale, then formats it as
        // the cursor label would.
        return axis.formatCursorLabel(axis.getDataScale().getValueAt(pixel)).toString();
    }

    @Test
    public void theCursorLabelsItsXAndYAxesWithTheValuesAtItsCross() {
        surface(AxisAlignment.Right, new ChartModifierBuilders.CursorModifierBuilder(context).build());
        // Snapshot taken before any touch, to show later that the label changed pixels on the
        // axis.
        final Bitmap before = surface.toBitmap();
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        // The move to (180, 210) places the cross at (180, 210 − 50) = (180, 160).
        touch(MotionEvent.ACTION_MOVE, 180, 210);

        // The cross stands 50 pixels above the finger, at (180, 160).
        final View xLabel = label(x(surface)), yLabel = label(y(surface));
        assertEquals(valueAt(x(surface), 180), text(xLabel));
        assertEquals(valueAt(y(surface), 160), text(yLabel));
        // One pixel of tolerance for rounding in the label's layout position.
        assertEquals(180, centreOnSurface(xLabel, x(surface)), 1);
        assertEquals(160, centreOnSurface(yLabel, y(surface)), 1);
        // The labels are drawn on the axes.
        final int[] at = new int[2], origin = new int[2];
        surface.getLocationInWindow(origin);
        xLabel.getLocationInWindow(at);
        // Two pixels in from the X label's top-left corner, in surface coordinates, the new
        // drawing must differ from the untouched one.
        assertTrue(before.getPixel(at[0] - origin[0] + 2, at[1] - origin[1] + 2) != surface.toBitmap().getPixel(at[0] - origin[0] + 2, at[1] - origin[1] + 2));

        // Lifting the finger removes both labels.
        touch(MotionEvent.ACTION_UP, 180, 210);
        assertNull(label(x(surface)));
        assertNull(label(y(surface)));
    }

    @Test
    public void theRolloverLabelsOnlyItsXAxisWithTheValueAtTheFinger() {
        surface(AxisAlignment.Right, new ChartModifierBuilders.RolloverModifierBuilder(context).build());
        touch(MotionEvent.ACTION_DOWN, 120, 100);
        touch(MotionEvent.ACTION_MOVE, 150, 100);

        assertEquals(valueAt(x(surface), 150), text(label(x(surface))));
        assertEquals(150, centreOnSurface(label(x(surface)), x(surface)), 1);
        // The Y axis gets no label even while the finger is down.
        assertNull(label(y(surface)));
    }

    @Test
    public void theRolloversAxisLabelsFollowItsAutoRangeSwitch() {
        final PaintedRenderableSeries rollover = new ChartModifierBuilders.RolloverModifierBuilder(context).build();
        surface(AxisAlignment.Right, rollover);
        // With the switch off, a down puts no label on the X axis; the up then ends that gesture
        // before the switch is turned back on.
        rollover.setAutoRange(false);
        touch(MotionEvent.ACTION_DOWN, 150, 100);
        assertNull(label(x(surface)));
        touch(MotionEvent.ACTION_UP, 150, 100);

        rollover.setAutoRange(true);
        touch(MotionEvent.ACTION_DOWN, 150, 100);
        assertEquals(valueAt(x(surface), 150), text(label(x(surface))));
    }

    @Test
    public void aLabelLeavesItsAxisWhenThePointLeavesTheAxisAndComesBackWithIt() {
        surface(AxisAlignment.Right, new ChartModifierBuilders.CursorModifierBuilder(context).build());
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        // The cross goes above the top of the chart: off the Y axis, still over the X axis.
        touch(MotionEvent.ACTION_MOVE, 200, 30);
        assertNull(label(y(surface)));
        assertEquals(valueAt(x(surface), 200), text(label(x(surface))));

        // Back at y 150, the cross sits at 150 − 50 = 100, inside the chart, so the Y label
        // returns with the value at pixel 100.
        touch(MotionEvent.ACTION_MOVE, 200, 150);
        assertEquals(valueAt(y(surface), 100), text(label(y(surface))));

        // A cancelled touch takes both away.
        touch(MotionEvent.ACTION_CANCEL, 200, 150);
        assertNull(label(x(surface)));
        assertNull(label(y(surface)));
    }

    @Test
    public void aYLabelSitsOnTheChartSideOfItsAxisAndWiderThanItInsideTheSurface() {
        // A fresh surface is built for each side; detachModifiers at the end of the loop body
        // clears the first surface's modifiers, because the @After hook only reaches the last
        // surface.
        for (AxisAlignment alignment : new AxisAlignment[]{AxisAlignment.Right, AxisAlignment.Left}) {
            surface(alignment, new ChartModifierBuilders.CursorModifierBuilder(context).build());
            final Bitmap before = surface.toBitmap();
            touch(MotionEvent.ACTION_DOWN, 200, 250);
            final View label = label(y(surface));
            // band is the width of the Y axis's modifier view; the label must be wider than it, so
            // the label spills out of its axis.
            final int band = y(surface).getModifierSurface().getView().getWidth();
            assertTrue(label.getWidth() > band);
            // It covers the axis's edge beside the chart and reaches over the chart from there.
            assertTrue(alignment == AxisAlignment.Right ? label.getLeft() < 0 : label.getRight() > band);
            final int[] at = new int[2], origin = new int[2];
            label.getLocationInWindow(at);
            surface.getLocationInWindow(origin);
            // Label bounds and vertical middle in surface coordinates, used for the pixel checks.
            final int left = at[0] - origin[0], right = left + label.getWidth(), middle = at[1] - origin[1] + label.getHeight() / 2;
            // However far the label spills, it stays within the surface.
            assertTrue(left >= 0 && right <= surface.getWidth());
            // Its background shows at both of its ends, on the axis and over the chart beside it.
            final Bitmap after = surface.toBitmap();
            assertTrue(before.getPixel(left + 1, middle) != after.getPixel(left + 1, middle));
            assertTrue(before.getPixel(right - 2, middle) != after.getPixel(right - 2, middle));
            detachModifiers();
        }
    }
}
