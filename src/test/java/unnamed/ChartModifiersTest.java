/*
 * Exercises the touch modifiers end to end. Each test builds one or more surfaces inside
 * Robolectric activities and renders them so the axes have scales. It then dispatches synthetic
 * finger events and checks axis ranges, selection, overlay views or pixels. Expected values are
 * read from each axis's data scale before the gesture, so most checks compare the value under the
 * finger before and after rather than fixed numbers. The fake clock time is shared by every
 * gesture helper and only moves forward, and each surface built is kept for the @After cleanup.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvevio.charting.visuals.IxveVioSurface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The chart modifiers on a surface with axes and a column series, driven by the touches fingers
 * give. Each surface is drawn once behind the opened licence gate, so its axes have their scales.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartModifiersTest {
    /**
     * The size every surface is given in its window; the pixel positions in the tests are chosen
     * against it, with the Y axis near x 385 and the X axis near y 290.
     */
    static final int WIDTH = 400, HEIGHT = 300;

    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every surface built, so detachModifiers can reach them all.
     */
    final List<IxveVioSurface> surfaces = new ArrayList<>();
    /**
     * Fake event clock in milliseconds, advanced by the gesture helpers.
     */
    long time = 1000;

    @After
    public void detachModifiers() {
        // The router lists grouped modifiers in one static list: detaching them takes them out.
        for (IxveVioSurface surface : surfaces) surface.getChartModifiers().clear();
    }

    /**
     * The group the chart builder's newModifierGroupWithDefaults makes.
     */
    ChartModifierGroup defaultGroup() {
        // Each with call returns a sub-builder whose build returns to the group builder, and the
        // last build makes the group: pinch zoom, then zoom-pan set to receive handled events,
        // then zoom extents.
        return new ModifierGroupBuilder(context).withPinchZoomModifier().build().withZoomPanModifier().withReceiveHandledEvents(true).build().withZoomExtentsModifier().build().build();
    }

    /**
     * The default series is a ScaledRenderer over the points (1, 2), (2, 4), (3, 3) and (4, 6).
     */
    IxveVioSurface surface(ChartModifier... modifiers) {
        final ScaledRenderer columns = new ScaledRenderer();
        columns.setDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{2, 4, 3, 6}));
        return surface(columns, modifiers);
    }

    IxveVioSurface surface(RenderableSeries series, ChartModifier... modifiers) {
        final IxveVioSurface surface = new IxveVioSurface(context);
        final ChartSurfaceView view = new ChartSurfaceView(context);
        surface.setRenderSurface(view);
        ChartSurfaceView.setReady(view, true);
        surface.getXAxes().add(new DoubleNumericAxis(context));
        surface.getYAxes().add(new DoubleNumericAxis(context));
        surface.getRenderableSeries().add(series);
        for (ChartModifier modifier : modifiers) surface.getChartModifiers().add(modifier);
        final FrameLayout window = new FrameLayout(context);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(window);
        window.addView(surface, new FrameLayout.LayoutParams(WIDTH, HEIGHT));
        // Rendered once before it is returned, so the axes' visible ranges and scales are set
        // before any reading.
        render(surface);
        surfaces.add(surface);
        return surface;
    }

    /**
     * Lays the window out, draws the surface and lays out what the drawing placed.
     */
    static void render(IxveVioSurface surface) {
        ShadowLooper.idleMainLooper();
        surface.toBitmap();
        ShadowLooper.idleMainLooper();
    }

    static Axis2 x(IxveVioSurface surface) {
        return surface.getXAxes().get(0);
    }

    static Axis2 y(IxveVioSurface surface) {
        return surface.getYAxes().get(0);
    }

    static double min(Axis2 axis) {
        return axis.getVisibleRange().getMinAsDouble();
    }

    static double max(Axis2 axis) {
        return axis.getVisibleRange().getMaxAsDouble();
    }

    MotionEvent touch(long downTime, int action, float... xy) {
        // The shared clock supplies the event time; the caller supplies the gesture's down time.
        return touchAt(downTime, time, action, xy);
    }

    /** A finger event with a pointer at each (x, y) pair of xy. */
    public static MotionEvent touchAt(long downTime, long eventTime, int action, float... xy) {
        // xy holds x, y pairs, so integer division drops an odd last value.
        final int count = xy.length / 2;
        final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids are the pair indexes, so the same finger keeps the same id across the
            // events of one gesture.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The trailing arguments set meta state and button state to 0, x and y precision to 1, and
        // device, edge flags, source and flags to 0.
        return MotionEvent.obtain(downTime, eventTime, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * One finger going down at the first point, moving through the others in steps, and up at the
     * last.
     */
    void drag(View view, float... xy) {
        final long down = time;
        view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, xy[0], xy[1]));
        // Each segment between consecutive points is split into four moves 16 ms apart,
        // interpolated linearly: from (250, 100) to (150, 160) the moves land at (225, 115), (200,
        // 130), (175, 145) and (150, 160).
        for (int i = 2; i < xy.length; i += 2) {
            for (int step = 1; step <= 4; step++) {
                time += 16;
                final float f = step / 4f;
                view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, xy[i - 2] + (xy[i] - xy[i - 2]) * f, xy[i - 1] + (xy[i + 1] - xy[i - 1]) * f));
            }
        }
        time += 16;
        view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]));
        // Leaves half a second after the up before any following event.
        time += 500;
    }

    @Test
    public void dragPansTheAxesWithTheFinger() {
        final IxveVioSurface surface = surface(defaultGroup());
        // Values under the start point, read before the drag moves the scales.
        final double xAtStart = x(surface).getDataScale().getValueAt(250);
        final double yAtStart = y(surface).getDataScale().getValueAt(100);
        final double xWidth = max(x(surface)) - min(x(surface));

        drag(surface, 250, 100, 150, 160);
        // Rendering again brings the scales up to the new ranges before they are read.
        render(surface);

        // The values that were under the finger when it went down are under it where it is lifted.
        assertEquals(xAtStart, x(surface).getDataScale().getValueAt(150), 0.05);
        assertEquals(yAtStart, y(surface).getDataScale().getValueAt(160), 0.05);
        // A pan moves the range without changing its width.
        assertEquals(xWidth, max(x(surface)) - min(x(surface)), 1e-9);
    }

    /**
     * Two fingers going down at the first pair of points and spreading (or closing) to the second.
     */
    void pinch(View view, float[] from, float[] to) {
        final long down = time;
        // A pointer-down for index 1, the second finger, with the index packed into the action's
        // pointer index bits.
        final int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, from[0], from[1]));
        time += 16;
        // All four values of from are passed, so this event carries both pointers.
        view.dispatchTouchEvent(touch(down, second, from));
        final float[] at = new float[4];
        for (int step = 1; step <= 6; step++) {
            time += 16;
            // Six linear steps take both fingers from from to to.
            for (int i = 0; i < 4; i++) at[i] = from[i] + (to[i] - from[i]) * step / 6f;
            view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, at));
        }
        time += 16;
        // The second finger lifts first, in an event that still carries both pointers; the first
        // finger lifts after it.
        view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), to));
        time += 16;
        view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, to[0], to[1]));
        time += 500;
    }

    @Test
    public void pinchZoomsAroundTheFingers() {
        final IxveVioSurface surface = surface(defaultGroup());
        final double xWidth = max(x(surface)) - min(x(surface));
        final double yWidth = max(y(surface)) - min(y(surface));
        // Pixel 200 is the fingers' midpoint both before, between 100 and 300, and after, between
        // 50 and 350, so the value there must not move.
        final double xAtFocus = x(surface).getDataScale().getValueAt(200);

        // The fingers spread from 200 to 300 pixels apart across, and stay 0 apart up and down.
        pinch(surface, new float[]{100, 150, 300, 150}, new float[]{50, 150, 350, 150});
        render(surface);

        // The detector starts once the span has grown past its slop (one step here), so the range
        // narrows by the span's growth from there: from 233 to 300 pixels.
        assertEquals(xWidth * (200 + 100 / 3f) / 300, max(x(surface)) - min(x(surface)), xWidth * 0.01);
        assertEquals(xAtFocus, x(surface).getDataScale().getValueAt(200), 0.05);
        // The fingers stay at one height, so the Y range keeps its width.
        assertEquals(yWidth, max(y(surface)) - min(y(surface)), 1e-9);
    }

    /**
     * Down and up 50 ms apart, then 100 ms before the next event; two calls make taps that start
     * 150 ms apart.
     */
    void tap(View view, float x, float y) {
        final long down = time;
        view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, x, y));
        time += 50;
        view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, x, y));
        time += 100;
    }

    @Test
    public void doubleTapZoomsToTheExtents() {
        final IxveVioSurface surface = surface(defaultGroup());
        final double xMin = min(x(surface)), xMax = max(x(surface)), yMin = min(y(surface)), yMax = max(y(surface));
        // The drag first moves the range off its extents, by more than half a unit, so the double
        // tap has something to undo.
        drag(surface, 250, 100, 150, 160);
        render(surface);
        assertTrue(Math.abs(min(x(surface)) - xMin) > 0.5);

        tap(surface, 200, 150);
        tap(surface, 200, 150);
        render(surface);

        // The ranges return exactly to what the first render showed.
        assertEquals(xMin, min(x(surface)), 1e-9);
        assertEquals(xMax, max(x(surface)), 1e-9);
        assertEquals(yMin, min(y(surface)), 1e-9);
        assertEquals(yMax, max(y(surface)), 1e-9);
    }

    @Test
    public void modifierGroupsOfOneEventGroupShareTheirGestures() {
        // Three fresh groups: the first two share the event group name, and the third keeps its
        // default event group.
        final ChartModifierGroup first = defaultGroup(), second = defaultGroup(), other = defaultGroup();
        for (ChartModifierGroup group : new ChartModifierGroup[]{first, second}) {
            group.setEventGroup("shared");
            // The group of the surface touched handles the touches; the other takes them as well.
            group.setReceiveHandledEvents(true);
        }
        final IxveVioSurface touched = surface(first), sharing = surface(second), alone = surface(other);
        // The value at pixel 250 on the sharing surface, read before the drag on the other
        // surface.
        final double xAtStart = x(sharing).getDataScale().getValueAt(250);
        final double aloneMin = min(x(alone));

        // Only the touched surface receives the events.
        drag(touched, 250, 100, 150, 100);
        // Each surface is rendered on its own before its range is read.
        render(sharing);
        render(alone);

        // The sharing surface panned as if the finger had moved across it too.
        assertEquals(xAtStart, x(sharing).getDataScale().getValueAt(150), 0.05);
        // The surface outside the event group did not move.
        assertEquals(aloneMin, min(x(alone)), 1e-9);
    }

    @Test
    public void draggingAnAxisScalesOrPansIt() {
        final AxisDragHelper yDrag = new ChartModifierBuilders.YAxisDragModifierBuilder(context).build();
        final AxisClipRenderer xDrag = new ChartModifierBuilders.XAxisDragModifierBuilder(context).build();
        // The X drag modifier is switched to Pan; the Y one keeps its builder's mode.
        xDrag.setMode(ZoomablePanGestureHandler.InteractionMode.Pan);
        // The X range shows all the data: clipped at the extents it could not move.
        xDrag.setClipMode(ClipMode.None);
        final IxveVioSurface surface = surface(yDrag, xDrag);
        final double xWidth = max(x(surface)) - min(x(surface)), xMin = min(x(surface));
        final double yWidth = max(y(surface)) - min(y(surface));

        // The Y axis lies right of the series area, the X axis below it.
        drag(surface, 385, 100, 385, 40);
        render(surface);
        // Dragging on the Y axis changes its range width by more than 0.1, while the X range stays
        // where it was.
        assertTrue(Math.abs(max(y(surface)) - min(y(surface)) - yWidth) > 0.1);
        assertEquals(xMin, min(x(surface)), 1e-9);

        // Panned, the value under the finger moves with it, as the pan modifier moves it.
        final double xAtStart = x(surface).getDataScale().getValueAt(250);
        // At y 290, the drag runs through the X axis band below the series area.
        drag(surface, 250, 290, 150, 290);
        render(surface);
        assertEquals(xAtStart, x(surface).getDataScale().getValueAt(150), 0.05);
        assertEquals(xWidth, max(x(surface)) - min(x(surface)), 1e-9);

        // Scaled, the value under the finger moves the way the finger does.
        xDrag.setMode(ZoomablePanGestureHandler.InteractionMode.Scale);
        // The value under pixel 100, read before the scale drag that begins there.
        final double xUnder = x(surface).getDataScale().getValueAt(100);
        // A drag 40 pixels to the left, from 100 to 60.
        drag(surface, 100, 290, 60, 290);
        render(surface);
        // After the scale, the value that was under pixel 100 now lies left of it.
        assertTrue(x(surface).getDataScale().getRelativeOffset(xUnder) < 100);
    }

    @Test
    public void scalingAnAxisPastItsMaximumRangeStopsAtItsExtent() {
        final AxisClipRenderer xDrag = new ChartModifierBuilders.XAxisDragModifierBuilder(context).build();
        xDrag.setMode(ZoomablePanGestureHandler.InteractionMode.Scale);
        final IxveVioSurface surface = surface(xDrag);

        // Above the X axis' diagonal the drag moves its minimum: to the right, it would pass the
        // first X, where the default ClipAtExtents keeps it.
        drag(surface, 300, 277, 380, 277);
        render(surface);

        // The minimum stops at the first X, 1, and the maximum stays at the last X, 4.
        assertEquals(1, min(x(surface)), 1e-9);
        assertEquals(4, max(x(surface)), 1e-9);
    }

    @Test
    public void anAxisThatIsNotSelectableIsNotDragged() {
        final IxveVioSurface surface = surface(new ChartModifierBuilders.YAxisDragModifierBuilder(context).build());
        ((AxisBase<?>) y(surface)).validFlag.setValue(false);
        final double yMin = min(y(surface)), yMax = max(y(surface));

        drag(surface, 385, 100, 385, 40);
        render(surface);

        assertEquals(yMin, min(y(surface)), 1e-9);
        assertEquals(yMax, max(y(surface)), 1e-9);
    }

    @Test
    public void rubberBandZoomsToTheDraggedRectangle() {
        final IxveVioSurface surface = surface(new RectZoomModifier());
        // Values at the rectangle's corners, read before the zoom changes the scales.
        final double xFrom = x(surface).getDataScale().getValueAt(100), xTo = x(surface).getDataScale().getValueAt(300);
        final double yFrom = y(surface).getDataScale().getValueAt(60), yTo = y(surface).getDataScale().getValueAt(200);

        drag(surface, 100, 60, 300, 200);
        // The zoom is animated over half a second.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        render(surface);

        // Each pair is ordered with min and max because pixel order and value order can differ, as
        // they do on the Y axis.
        assertEquals(Math.min(xFrom, xTo), min(x(surface)), 0.05);
        assertEquals(Math.max(xFrom, xTo), max(x(surface)), 0.05);
        assertEquals(Math.min(yFrom, yTo), min(y(surface)), 0.05);
        assertEquals(Math.max(yFrom, yTo), max(y(surface)), 0.05);
    }

    @Test
    public void theSeriesInfoOfALineSeriesHoldsTheValuesAtTheHitPoint() {
        final ClosedLinesSeries line = new ClosedLinesSeries();
        line.setDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{2, 4, 3, 6}));
        final IxveVioSurface surface = surface(line);
        final DrawBatch hit = new DrawBatch();
        // A hit at the pixels of X 3.1 and Y 3, near the point (3, 3).
        line.hitTest(hit, x(surface).getDataScale().getRelativeOffset(3.1), y(surface).getDataScale().getRelativeOffset(3));

        // The palette provider is cast to ChartFactory2, which creates the info object and, for a
        // given modifier class, the view that shows it.
        final ChartFactory2 provider = (ChartFactory2) line.getPaletteProvider();
        final RendererSeriesData<? extends ChartRendererBase> info = provider.createDataSeries();
        final ChartSeriesHost tooltip = provider.createRenderer(context, info, ZoomPanModifier.class);
        // Feeding the hit to the tooltip fills the info it was created with, which the asserts
        // read.
        tooltip.onSeriesUpdate(hit);

        // The info holds the data point's X, 3, not the touched 3.1.
        assertEquals(3, info.xValue, 1e-9);
        assertEquals(3, info.yValue, 1e-9);
        assertEquals("X: 3\nY: 3", ((XyRenderableSeries) tooltip).getText().toString());
        // For the Decorator class the provider returns a DecoratedRenderer instead.
        assertTrue(provider.createRenderer(context, info, Decorator.class) instanceof DecoratedRenderer);
    }

    @Test
    public void aModifierTakenOffTheSurfaceNoLongerGetsItsTouches() {
        final ChartModifierGroup group = defaultGroup();
        final IxveVioSurface surface = surface(group);
        final double xMin = min(x(surface));

        surface.getChartModifiers().remove(group);
        drag(surface, 250, 100, 150, 160);
        render(surface);

        assertEquals(xMin, min(x(surface)), 1e-9);
        // With the group gone, the router lists no touchable targets.
        assertTrue(MotionEventRouter.getTouchableTargets().isEmpty());
    }

    @Test
    public void tappingASeriesSelectsItAndTappingEmptySpaceClearsIt() {
        final ClosedLinesSeries line = new ClosedLinesSeries();
        line.setDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{2, 4, 3, 6}));
        final IxveVioSurface surface = surface(line, new SeriesSelectionModifier2());

        // On the line's point (3, 3), then far above the line at X 1.
        tap(surface, x(surface).getDataScale().getRelativeOffset(3), y(surface).getDataScale().getRelativeOffset(3));
        // Runs what the tap posted to the main looper, up to a second ahead.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(line.isSelected());
        assertEquals(1, surface.getSelectedRenderableSeries().size());

        // The second tap comes a full second after the first.
        time += 1000;
        tap(surface, x(surface).getDataScale().getRelativeOffset(1), y(surface).getDataScale().getRelativeOffset(5.5));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(line.isSelected());
        assertTrue(surface.getSelectedRenderableSeries().isEmpty());
    }

    /**
     * Counts differing pixels in the square of side 2·half + 1 centred on the point, so half 6
     * checks 13 × 13 = 169 pixels. Both bitmaps must be the same size and must contain the square.
     */
    static int changedPixels(Bitmap before, Bitmap after, int centreX, int centreY, int half) {
        int changed = 0;
        for (int x = centreX - half; x <= centreX + half; x++) {
            for (int y = centreY - half; y <= centreY + half; y++) {
                if (before.getPixel(x, y) != after.getPixel(x, y)) changed++;
            }
        }
        return changed;
    }

    @Test
    public void theCursorDrawsItsCrossAboveTheFingerWhileItIsDown() {
        final TouchPointModifier cursor = new ChartModifierBuilders.CursorModifierBuilder(context).build();
        final IxveVioSurface surface = surface(cursor);
        final Bitmap before = surface.toBitmap();

        final long down = time;
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 200, 200));
        time += 16;
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, 180, 210));
        ShadowLooper.idleMainLooper();
        final Bitmap during = surface.toBitmap();

        // The cross stands 50 dp (pixels here) above the finger, 5 dp on each side of its centre.
        assertTrue(changedPixels(before, during, 180, 160, 6) >= 10);
        // The spot above the down point, (200, 150), is untouched: the cross follows the move, not
        // the down.
        assertEquals(0, changedPixels(before, during, 200, 150, 6));

        time += 16;
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, 180, 210));
        ShadowLooper.idleMainLooper();
        // After the up, the cross is gone.
        assertEquals(0, changedPixels(before, surface.toBitmap(), 180, 160, 6));
    }

    /**
     * The texts of the series tooltips in the modifiers' overlay views, framed ones unwrapped.
     */
    static List<String> tooltipTexts(IxveVioSurface surface) {
        // Walks only the direct children of the modifier surface that are OverlayViews. Inside
        // each, a DecoratedRenderer is unwrapped to its first child before the XyRenderableSeries
        // check, and any other child is skipped.
        final List<String> texts = new ArrayList<>();
        final android.view.ViewGroup layer = (android.view.ViewGroup) surface.getModifierSurface();
        for (int i = 0; i < layer.getChildCount(); i++) {
            if (!(layer.getChildAt(i) instanceof SeriesOverlayModifier.OverlayView)) continue;
            final android.view.ViewGroup overlay = (android.view.ViewGroup) layer.getChildAt(i);
            for (int j = 0; j < overlay.getChildCount(); j++) {
                View child = overlay.getChildAt(j);
                if (child instanceof DecoratedRenderer) child = ((DecoratedRenderer) child).getChildAt(0);
                if (child instanceof XyRenderableSeries) texts.add(((XyRenderableSeries) child).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void theRolloverShowsTheValuesOfTheSeriesAtTheFingersX() {
        final ClosedLinesSeries line = new ClosedLinesSeries();
        line.setDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{2, 4, 3, 6}));
        final IxveVioSurface surface = surface(line, new ChartModifierBuilders.RolloverModifierBuilder(context).build());
        // Pixel positions of X 3 and of Y 5.5; at Y 5.5 the finger is above the line at X 2.5 and
        // at X 3.
        final float x3 = x(surface).getDataScale().getRelativeOffset(3), y5 = y(surface).getDataScale().getRelativeOffset(5.5);

        final Bitmap before = surface.toBitmap();

        // Down at X 2.5, far from the line, then over to X 3.
        final long down = time;
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, x(surface).getDataScale().getRelativeOffset(2.5f), y5));
        time += 16;
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, x3, y5));
        render(surface);
        // The rollover reports the data point (3, 3) even though the finger is far above it.
        assertEquals(java.util.Collections.singletonList("X: 3\nY: 3"), tooltipTexts(surface));
        // The rollover line runs down through the finger.
        assertTrue(changedPixels(before, surface.toBitmap(), (int) x3, 20, 2) >= 5);

        time += 16;
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, x3, y5));
        render(surface);
        // The up removes every tooltip.
        assertTrue(tooltipTexts(surface).isEmpty());
    }

    /** Series built by ChartFactory.newPrimarySeries()/newSecondarySeries() are drawn at their thickness, named, and shown by the behaviours they list only. */
    @Test
    public void builtSeriesAreDrawnNamedAndShownByTheirBehavioursOnly() {
        final ChartFactory factory = new ChartFactory(context);
        final PaintedRenderableSeries rollover = new ChartModifierBuilders.RolloverModifierBuilder(context).build();
        final PrimarySeries primary = (PrimarySeries) factory.newPrimarySeries().withStrokeThickness(8f).withName("Primary").withBehaviors(rollover.modifierStyle).getSeries();
        primary.setDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{3, 3, 4, 6}));
        // The secondary series lists an empty behaviour group, so the rollover shows nothing for
        // it.
        final SecondarySeries secondary = (SecondarySeries) factory.newSecondarySeries().withBehaviors(new ModifierGroup<>(PaintedRenderableSeries.class)).getSeries();
        secondary.setDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{1, 1, 1, 1}));
        final IxveVioSurface surface = surface(primary, rollover);
        surface.getRenderableSeries().add(secondary);
        BaseRenderableSeries.setRenderEnabledState(primary, true);
        render(surface);
        assertEquals("Primary", primary.getDataSeries().getName());
        // A thickness keeps the theme's pen, as on a series given no stroke.
        assertEquals(secondary.getStrokeStyle().getColor(), primary.getStrokeStyle().getColor());
        final Bitmap drawn = surface.toBitmap();
        // (1.5, 3) lies on the primary line, which runs flat at 3 between X 1 and X 2.
        final int x = (int) x(surface).getDataScale().getRelativeOffset(1.5), y = (int) y(surface).getDataScale().getRelativeOffset(3);
        int thick = 0;
        // Counts stroke-coloured pixels in a 13-pixel column across the line.
        for (int dy = -6; dy <= 6; dy++) if (drawn.getPixel(x, y + dy) == primary.getStrokeStyle().getColor()) thick++;
        // A thick line: a column of its pixels across it (the grid line through y draws over it).
        assertTrue(thick >= 4);

        // Down at X 3 near the top edge: only the primary's value there, 4, shows.
        surface.dispatchTouchEvent(touch(time, MotionEvent.ACTION_DOWN, x(surface).getDataScale().getRelativeOffset(3), 20));
        render(surface);
        assertEquals(java.util.Collections.singletonList("X: 3\nY: 4"), tooltipTexts(surface));

        // A stroke set after a thickness stays as it was set.
        final SecondarySeries styled = (SecondarySeries) factory.newSecondarySeries().withStrokeThickness(5f).getSeries();
        // This stroke is set after the thickness; the final assert checks it is unchanged after
        // rendering.
        styled.setStrokeStyle(new FillStyle(android.graphics.Color.RED, true, 2f, null));
        styled.setDataSeries(SeriesTestHost.xy(new double[]{1, 2}, new double[]{2, 2}));
        surface.getRenderableSeries().add(styled);
        render(surface);
        assertEquals(new FillStyle(android.graphics.Color.RED, true, 2f, null), styled.getStrokeStyle());
    }

    @Test
    public void theRolloversTooltipsOfNearPointsStackWithoutOverlapAndMarkThePoints() {
        final ClosedLinesSeries line = new ClosedLinesSeries();
        line.setDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{2, 4, 3, 6}));
        final IxveVioSurface surface = surface(line, new ChartModifierBuilders.RolloverModifierBuilder(context).build());
        final ClosedLinesSeries near = new ClosedLinesSeries();
        // The second line differs only at X 3, at 3.05 against 3, so its point sits right beside
        // the first line's point.
        near.setDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{2, 4, 3.05, 6}));
        surface.getRenderableSeries().add(near);
        render(surface);
        final int x3 = (int) x(surface).getDataScale().getRelativeOffset(3), y3 = (int) y(surface).getDataScale().getRelativeOffset(3);
        final Bitmap before = surface.toBitmap();

        // Down at X 3, 20 pixels from the top; the rollover reads both lines at that X.
        surface.dispatchTouchEvent(touch(time, MotionEvent.ACTION_DOWN, x3, 20));
        render(surface);
        final Bitmap during = surface.toBitmap();

        final android.view.ViewGroup overlay = overlayOf(surface);
        // One tooltip for each visible series.
        assertEquals(2, overlay.getChildCount());
        final View first = overlay.getChildAt(0), second = overlay.getChildAt(1);
        // Both tooltips sit right of the points, one below the other.
        assertTrue(first.getLeft() > x3 && second.getLeft() > x3);
        // One tooltip's bottom is at or above the other's top, so they do not overlap.
        assertTrue(first.getBottom() <= second.getTop() || second.getBottom() <= first.getTop());
        // The markers fill the points: below the lowest point of the lines, where they draw nothing.
        assertTrue(changedPixels(before, during, x3, y3 + 3, 1) >= 5);

        // A hidden series shows no values.
        near.setVisible(false);
        time += 16;
        // A move in the same gesture, so its down time is the time the down used.
        surface.dispatchTouchEvent(touch(time - 16, MotionEvent.ACTION_MOVE, x3, 22));
        render(surface);
        // Only the visible line keeps a tooltip, in the same overlay view as before.
        assertEquals(1, overlay.getChildCount());
    }

    @Test
    public void theRolloverShowsBothValuesOfABandOnEachOfItsLines() {
        final XyDataSeries<Double, Double> data = new XyDataSeries<>(Double.class, Double.class);
        // The band reaches down to 0, so the tooltip of 3 is not held back by the bottom edge.
        final double[] y = {0, 4, 3, 6}, y1 = {5, 6, 7, 8};
        // Each point carries two Y values; at X 3 they are 3 and 7.
        for (int i = 0; i < 4; i++) data.append(i + 1.0, y[i], y1[i]);
        data.setName("Band");
        final ThemeProviderRenderableSeries band = new ThemeProviderRenderableSeries();
        band.setDataSeries(data);
        // Blue border stroke, 0xff0000ff, which the pixel check below looks for.
        band.setBorderStrokeStyle(new FillStyle(0xff0000ff, true, 1f, null));
        final IxveVioSurface surface = surface(band, new ChartModifierBuilders.RolloverModifierBuilder(context).build());
        final int x3 = (int) x(surface).getDataScale().getRelativeOffset(3);

        surface.dispatchTouchEvent(touch(time, MotionEvent.ACTION_DOWN, x3, 20));
        render(surface);

        final android.view.ViewGroup overlay = overlayOf(surface);
        assertEquals(2, overlay.getChildCount());
        // Both tooltips show the same text: the name, then 7 and 3.
        for (int i = 0; i < 2; i++) assertEquals("Band\n7\n3", ((TooltipFormatter) overlay.getChildAt(i)).getText().toString());
        // The upper line's tooltip is beside its point, the lower line's beside its own.
        final int y7 = (int) y(surface).getDataScale().getRelativeOffset(7), y3 = (int) y(surface).getDataScale().getRelativeOffset(3);
        // Either tooltip may be the one beside a given line, so each line's pixel is checked
        // against both, within 12 pixels.
        assertTrue(Math.abs(overlay.getChildAt(0).getTop() - y3) < 12 || Math.abs(overlay.getChildAt(1).getTop() - y3) < 12);
        assertTrue(Math.abs(overlay.getChildAt(0).getTop() - y7) < 12 || Math.abs(overlay.getChildAt(1).getTop() - y7) < 12);
        // The second line's marker takes the second line's colour.
        assertEquals(0xff0000ff, surface.toBitmap().getPixel(x3, y7 + 3));
    }

    @Test
    public void theRolloverListsTheBarsValuesOfAnOhlcSeriesInItsPen() {
        final OhlcRenderableSeries ohlc = RenderableSeriesTest.upAndDownPens(new OhlcRenderableSeries());
        ohlc.getDataSeries().setName("Bars");
        final IxveVioSurface surface = surface(ohlc, new ChartModifierBuilders.RolloverModifierBuilder(context).build());

        // Down at X 2, 20 pixels from the top: the rollover reads the bar at X 2 wherever the
        // finger is vertically.
        surface.dispatchTouchEvent(touch(time, MotionEvent.ACTION_DOWN, x(surface).getDataScale().getRelativeOffset(2), 20));
        render(surface);

        final OhlcTooltip tooltip = (OhlcTooltip) overlayOf(surface).getChildAt(0);
        assertEquals("Bars\nOpen: 6\nHighest: 7\nLowest: 2\nClose: 4", tooltip.getText().toString());
        // The bar falls: its values take the down pen's colour.
        assertEquals(android.graphics.Color.RED, tooltip.getSeriesInfo().seriesColor);
    }

    /** A candle is hit on its body and wick, between its low and its high, not above it. */
    @Test
    public void theTooltipOfACandleShowsItsBarWhereTheFingerIsOnIt() {
        final CandlestickRenderableSeries candles = RenderableSeriesTest.upAndDownPens(new CandlestickRenderableSeries());
        final IxveVioSurface surface = surface(candles, new ChartModifierBuilders.TooltipModifierBuilder(context).build());
        final float x2 = x(surface).getDataScale().getRelativeOffset(2);

        final long down = time;
        // Y 8 is above the bar's high of 7, so nothing is hit and no tooltip shows.
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, x2, y(surface).getDataScale().getRelativeOffset(8)));
        render(surface);
        assertEquals(0, overlayOf(surface).getChildCount());
        time += 16;
        // Y 5 lies between the low of 2 and the high of 7.
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, x2, y(surface).getDataScale().getRelativeOffset(5)));
        render(surface);
        // The tooltip modifier's child is a DecoratedRenderer that wraps the OhlcTooltip.
        assertEquals("Open: 6\nHighest: 7\nLowest: 2\nClose: 4", ((OhlcTooltip) ((DecoratedRenderer) overlayOf(surface).getChildAt(0)).getChildAt(0)).getText().toString());
    }

    /**
     * Returns the first OverlayView among the modifier surface's children, or null when none has
     * been added.
     */
    static android.view.ViewGroup overlayOf(IxveVioSurface surface) {
        final android.view.ViewGroup layer = (android.view.ViewGroup) surface.getModifierSurface();
        for (int i = 0; i < layer.getChildCount(); i++) {
            if (layer.getChildAt(i) instanceof SeriesOverlayModifier.OverlayView) return (android.view.ViewGroup) layer.getChildAt(i);
        }
        return null;
    }

    /** A bubble's series info (PointLabelProvider) labels the point under the finger with its Z value too. */
    @Test
    public void theTooltipOfABubbleShowsItsZValue() {
        final XyzDataSeries<Double, Double, Double> data = new XyzDataSeries<>(Double.class, Double.class, Double.class);
        data.append(2.0, 4.0, 20.0);
        data.append(5.0, 6.0, 30.0);
        final BubbleChartSeries bubbles = new ChartFactory(context).newBubbleSeries().withDataSeries(data).build();
        final IxveVioSurface surface = surface(bubbles, new ChartModifierBuilders.TooltipModifierBuilder(context).build());

        // Touching exactly at (5, 6) hits the second bubble, whose Z is 30.
        surface.dispatchTouchEvent(touch(time, MotionEvent.ACTION_DOWN, x(surface).getDataScale().getRelativeOffset(5), y(surface).getDataScale().getRelativeOffset(6)));
        render(surface);
        assertEquals(java.util.Collections.singletonList("X: 5\nY: 6\nZ: 30"), tooltipTexts(surface));
    }

    /** A line's series info (RangeSelectionModifier) puts a hit between two points on the line. */
    @Test
    public void theTooltipOfALineShowsTheValuesOnTheLineBetweenTwoPoints() {
        final ClosedLinesSeries line = new ClosedLinesSeries();
        line.setDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{2, 4, 3, 6}));
        final IxveVioSurface surface = surface(line, new ChartModifierBuilders.TooltipModifierBuilder(context).build());

        // (1.25, 2.5) lies on the segment from (1, 2) to (2, 4): 2 + 2 × 0.25 = 2.5.
        surface.dispatchTouchEvent(touch(time, MotionEvent.ACTION_DOWN, x(surface).getDataScale().getRelativeOffset(1.25), y(surface).getDataScale().getRelativeOffset(2.5)));
        render(surface);
        assertEquals(java.util.Collections.singletonList("X: 1.25\nY: 2.5"), tooltipTexts(surface));
    }

    @Test
    public void theTooltipShowsTheValuesOfTheSeriesUnderTheFingerOnly() {
        final ClosedLinesSeries line = new ClosedLinesSeries();
        line.setDataSeries(SeriesTestHost.xy(new double[]{1, 2, 3, 4}, new double[]{2, 4, 3, 6}));
        final IxveVioSurface surface = surface(line, new ChartModifierBuilders.TooltipModifierBuilder(context).build());
        final float x3 = x(surface).getDataScale().getRelativeOffset(3);

        final long down = time;
        // At X 3 but Y 5.5 the finger is off the line, so no tooltip shows; the move to Y 3 then
        // hits the point (3, 3).
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, x3, y(surface).getDataScale().getRelativeOffset(5.5)));
        render(surface);
        assertTrue(tooltipTexts(surface).isEmpty());

        time += 16;
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, x3, y(surface).getDataScale().getRelativeOffset(3)));
        render(surface);
        assertEquals(java.util.Collections.singletonList("X: 3\nY: 3"), tooltipTexts(surface));
    }

    /** A stacked column group of one series for each pair of X and Y values. */
    StackedColumnsCollection stackedColumns(double[]... xys) {
        // xys alternates X and Y arrays, one series for each pair, so the arrays must come in
        // pairs.
        final StackedColumnsCollection group = new StackedColumnsCollection();
        for (int i = 0; i < xys.length; i += 2) {
            final StackedColumnRenderableSeries column = new ChartFactory(context).newStackedColumnSeries().withDataSeries(SeriesTestHost.xy(xys[i], xys[i + 1])).build();
            // The render gate of each column is opened as it is built.
            BaseRenderableSeries.setRenderEnabledState(column, true);
            group.add(column);
        }
        return group;
    }

    @Test
    public void theTooltipOfAStackedGroupShowsTheValuesOfTheColumnUnderTheFinger() {
        final IxveVioSurface surface = surface(stackedColumns(new double[]{1, 2, 3, 4}, new double[]{2, 2, 2, 2}, new double[]{1, 2, 3, 4}, new double[]{3, 1, 3, 3}), new ChartModifierBuilders.TooltipModifierBuilder(context).build());
        final float x2 = x(surface).getDataScale().getRelativeOffset(2);

        // Over X 2 the first column stands from 0 up to 2, the second from 2 up to 3.
        final long down = time;
        // Y 1 falls inside the first column, which spans 0 to 2 at X 2.
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, x2, y(surface).getDataScale().getRelativeOffset(1)));
        render(surface);
        assertEquals(java.util.Collections.singletonList("X: 2\nY: 2"), tooltipTexts(surface));
        time += 16;
        // Y 2.5 falls inside the second column, which spans 2 to 3.
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, x2, y(surface).getDataScale().getRelativeOffset(2.5)));
        render(surface);
        // Only the hit column's tooltip shows, with the top of its stack its render pass holds.
        assertEquals(java.util.Collections.singletonList("X: 2\nY: 3"), tooltipTexts(surface));
        time += 16;
        // Y 3.5 is above the stack's top at 3, so nothing is hit.
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, x2, y(surface).getDataScale().getRelativeOffset(3.5)));
        render(surface);
        assertTrue(tooltipTexts(surface).isEmpty());
    }

    /** The rollover on a stacked group shows the hit item's tooltip only, and none after the finger lifts. */
    @Test
    public void theRolloverOnAStackedGroupShowsTheHitItemOnly() {
        // Over X 3.5 only the second series has a column.
        final IxveVioSurface surface = surface(stackedColumns(new double[]{1, 2, 3, 4}, new double[]{5, 5, 5, 5}, new double[]{1, 2, 3.5, 4}, new double[]{1, 1, 1, 2}),
                new ChartModifierBuilders.RolloverModifierBuilder(context).build());
        final float y = y(surface).getDataScale().getRelativeOffset(1);

        final long down = time;
        // At X 3 only the first series has a point, with the value 5.
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, x(surface).getDataScale().getRelativeOffset(3), y));
        render(surface);
        assertEquals(java.util.Collections.singletonList("X: 3\nY: 5"), tooltipTexts(surface));
        time += 16;
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, x(surface).getDataScale().getRelativeOffset(3.5), y));
        render(surface);
        // 6 rather than the data's 1: the tooltip shows the top of the stack.
        assertEquals(java.util.Collections.singletonList("X: 3.5\nY: 6"), tooltipTexts(surface));
        time += 16;
        surface.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, x(surface).getDataScale().getRelativeOffset(3.5), y));
        render(surface);
        // Once the finger lifts, no tooltip is left.
        assertTrue(tooltipTexts(surface).isEmpty());
    }
}
