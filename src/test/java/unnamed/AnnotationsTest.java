/*
 * Robolectric tests that build a 400x300 chart with two linear axes, add annotations to it and
 * check where they end up. They check pixels of the rendered frame, which view each annotation is
 * attached to, and where it sits in that view. They also check touch-driven selection, dragging,
 * resizing and creation. setUp builds the chart and renders it once. place adds, attaches and
 * renders one annotation. px and py turn data values into surface pixel coordinates, used both for
 * reading frame and for dispatching touches. Any change must be followed by render before frame is
 * read again, because only render replaces it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.annotations.AdornerLayer;
import com.ixvevio.charting.visuals.annotations.AnnotationPlacement;
import com.ixvevio.charting.visuals.annotations.AnnotationPosition;
import com.ixvevio.charting.visuals.annotations.CoordinateMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Date;

/**
 * Annotations on a 400x300 surface whose axes both show 0..10.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnnotationsTest {
    Activity activity;
    IxveVioSurface surface;
    DoubleNumericAxis xAxis, yAxis;
    /**
     * Holds the bitmap from the last render pass only; pixel reads from it, so it is stale between
     * a change and the next render call.
     */
    Bitmap frame;

    @Before
    public void setUp() {
        // setup() moves the activity through create, start and resume, so it can take the surface
        // as its content view below.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        surface = new IxveVioSurface(activity);
        ChartSurfaceView view = new ChartSurfaceView(activity);
        // setReady in the next step acts on this same view instance, so the view must be kept in a
        // local variable rather than built inline here.
        surface.setRenderSurface(view);
        // The test opens the chart's licence gate itself.
        ChartSurfaceView.setReady(view, true);
        xAxis = new DoubleNumericAxis(activity);
        yAxis = new DoubleNumericAxis(activity);
        // With both ranges fixed at 0..10, every data coordinate used by the tests falls inside
        // the visible area.
        xAxis.setRange(new DoubleRange(0d, 10d));
        yAxis.setRange(new DoubleRange(0d, 10d));
        surface.getXAxes().add(xAxis);
        surface.getYAxes().add(yAxis);
        // The 400x300 layout params match the exact measure specs that render applies on every
        // pass.
        activity.setContentView(surface, new ViewGroup.LayoutParams(400, 300));
        render();
    }

    /**
     * Lays the surface out and renders it until the annotations have followed the render pass.
     */
    void render() {
        // Measure, layout and draw are repeated so that positions worked out in one pass are used
        // by the next; only the frame from the last of the three passes is kept.
        for (int i = 0; i < 3; i++) {
            surface.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            surface.layout(0, 0, 400, 300);
            // Idling runs main-thread work posted during measure and layout before the frame is
            // captured.
            ShadowLooper.idleMainLooper();
            frame = surface.toBitmap();
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Adds the annotation, opens its licence gate (the test's own call) and places it, which
     * attaches it to the surface of that placement.
     */
    <T extends AnnotationBase> T place(T annotation, AnnotationPlacement placement) {
        // Any target other than AboveChart is first set to AboveChart, and AboveChart to
        // BelowChart. The final setAnnotationSurface call is therefore always a change of value,
        // even when the annotation already held the wanted placement. For example, YAxis goes
        // AboveChart, then YAxis.
        annotation.setAnnotationSurface(placement == AnnotationPlacement.AboveChart ? AnnotationPlacement.BelowChart : AnnotationPlacement.AboveChart);
        surface.getAnnotations().add(annotation);
        // The flag is set after the annotation joins the surface's list and before its final
        // placement, matching the order the javadoc gives.
        annotation.surfaceReady = true;
        annotation.setAnnotationSurface(placement);
        render();
        return annotation;
    }

    /**
     * Adding the overlay's left edge turns the axis's offset within the overlay into a surface x
     * coordinate. That is the grid both frame and dispatched touches use. It reads the current
     * xAxis field, so it follows the log axis once a test swaps that field.
     */
    float px(double x) {
        return ((View) surface.getAnnotationOverlaySurface()).getLeft() + xAxis.getDataScale().getRelativeOffset(x);
    }

    /**
     * Same as px for the vertical direction, using the overlay's top edge and the Y axis scale.
     */
    float py(double y) {
        return ((View) surface.getAnnotationOverlaySurface()).getTop() + yAxis.getDataScale().getRelativeOffset(y);
    }

    int pixel(double x, double y) {
        // Coordinates are rounded to the nearest pixel of the last captured frame.
        return frame.getPixel(Math.round(px(x)), Math.round(py(y)));
    }

    boolean touch(int action, float x, float y) {
        // Down time, event time and meta state are all 0. The return value tells whether the
        // surface consumed the event; the tests ignore it.
        return surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Corners (x1, y1) and (x2, y2) are data values. The red fill is what the pixel checks look
     * for.
     */
    static BoxAnnotation box(Activity activity, double x1, double y1, double x2, double y2) {
        BoxAnnotation box = new BoxAnnotation(activity);
        box.setX1(x1);
        box.setY1(y1);
        box.setX2(x2);
        box.setY2(y2);
        box.setBackgroundColor(Color.RED);
        return box;
    }

    @Test
    public void annotationsDrawAtTheirDataPointsAboveOrBelowTheSeries() {
        // The box spans x 2..4 and y 2..6 on the overlay.
        BoxAnnotation box = place(box(activity, 2d, 2d, 4d, 6d), AnnotationPlacement.AboveChart);
        LineAnnotation line = new LineAnnotation(activity);
        line.setStroke(new FillStyle(Color.BLUE, false, 3f, null));
        line.setX1(1d);
        line.setY1(8d);
        line.setX2(9d);
        line.setY2(8d);
        place(line, AnnotationPlacement.BelowChart);
        ArrowAnnotation arrow = new ArrowAnnotation(activity);
        arrow.setStroke(new FillStyle(Color.GREEN, false, 3f, null));
        arrow.setX1(6d);
        arrow.setY1(1d);
        arrow.setX2(6d);
        arrow.setY2(5d);
        place(arrow, AnnotationPlacement.AboveChart);
        // Relative coordinates are fractions of the surface: the text starts at its middle.
        TextAnnotation text = new TextAnnotation(activity);
        text.setCoordinateMode(CoordinateMode.Relative);
        text.setText("note");
        text.setX1(0.5d);
        text.setY1(0.25d);
        place(text, AnnotationPlacement.AboveChart);
        TextAnnotation marker = new TextAnnotation(activity);
        marker.setText("7");
        marker.setY1(7d);
        place(marker, AnnotationPlacement.YAxis);

        // AboveChart places an annotation on the overlay view and BelowChart on the underlay view.
        assertSame(surface.getAnnotationOverlaySurface(), box.getParent());
        assertSame(surface.getAnnotationUnderlaySurface(), line.getParent());
        // (3, 4) is the centre of the box, while (5, 4) lies one unit right of its x2 of 4.
        assertEquals(Color.RED, pixel(3d, 4d));
        assertNotEquals(Color.RED, pixel(5d, 4d));
        // (5, 8) is on the 3-pixel blue line running from x 1 to x 9 at y 8. It shows through even
        // below the series, since no series is added.
        assertEquals(Color.BLUE, pixel(5d, 8d));
        // (6, 3) lies on the green arrow shaft, which goes from y 1 to y 5 at x 6.
        assertEquals(Color.GREEN, pixel(6d, 3d));
        View area = (View) surface.getAnnotationOverlaySurface();
        // Left is measured inside the overlay, its parent, so X1 of 0.5 gives half the width in
        // integer division. A 361-wide overlay would give 180.
        assertEquals(area.getWidth() / 2, text.getLeft());
        // Height uses rounding rather than truncation, so 0.25 of a height of 250 gives 63 (62.5
        // rounds up).
        assertEquals(Math.round(area.getHeight() * 0.25f), text.getTop());
        assertTrue(text.getWidth() > 0);
        // The YAxis placement puts the marker inside the axis's attacher view. There, only Y1
        // counts, and its top edge, not its centre, sits at the offset of 7.
        assertSame(yAxis.getAttacher(), marker.getParent());
        assertEquals(Math.round(yAxis.getDataScale().getRelativeOffset(7d)), marker.getTop());
        assertTrue(marker.getWidth() > 0);
    }

    @Test
    public void labelsSitWhereTheirPositionSays() {
        HorizontalLineAnnotation line = new HorizontalLineAnnotation(activity);
        // The line at y 5 carries two labels that are checked against the line's pixel row.
        line.setStroke(new FillStyle(Color.BLUE, false, 2f, null));
        line.setY1(5d);
        AnnotationLabel above = new AnnotationLabel(activity);
        above.setLabelPlacement(AnnotationPosition.TopLeft);
        AnnotationLabel below = new AnnotationLabel(activity);
        below.setLabelPlacement(AnnotationPosition.BottomRight);
        // The labels go into the line's own list before placing, so they are laid out together
        // with it.
        line.annotations.add(above);
        line.annotations.add(below);
        place(line, AnnotationPlacement.AboveChart);

        int y = Math.round(yAxis.getDataScale().getRelativeOffset(5d));
        // A label given no text shows the line's Y value, formatted here as "5".
        assertEquals("5", above.getText().toString());
        // TopLeft puts the label at the overlay's left edge with its bottom on the line, so it
        // sits above it; BottomRight puts its right edge at the overlay width and its top on the
        // line.
        assertEquals(0, above.getLeft());
        assertEquals(y, above.getBottom());
        assertEquals(((View) surface.getAnnotationOverlaySurface()).getWidth(), below.getRight());
        assertEquals(y, below.getTop());
    }

    @Test
    public void aTapSelectsAnAnnotationAndShowsItsGrips() {
        BoxAnnotation box = place(box(activity, 2d, 2d, 4d, 6d), AnnotationPlacement.AboveChart);
        // Only an editable annotation is expected to respond to the tap below.
        box.setIsEditable(true);
        AdornerLayer adorners = (AdornerLayer) surface.getAdornerLayer();

        // A down and an up at the same point, the box centre (3, 4), form a tap with no movement.
        touch(MotionEvent.ACTION_DOWN, px(3d), py(4d));
        touch(MotionEvent.ACTION_UP, px(3d), py(4d));
        // The extra render lets the adorner layer draw the grips into frame.
        render();

        assertTrue(box.isSelected());
        assertTrue(adorners.adornments.contains(box));
        // A grip is drawn at the corner (x2, y2) = (4, 6) in the grip's fill colour. The middle of
        // that edge at (3, 6) does not show the grip colour.
        assertEquals(box.getResizingGrip().fillPaint.getColor(), pixel(4d, 6d));
        assertNotEquals(box.getResizingGrip().fillPaint.getColor(), pixel(3d, 6d));
    }

    @Test
    public void draggingMovesAnAnnotationAndDraggingAGripResizesIt() {
        BoxAnnotation box = place(box(activity, 2d, 2d, 4d, 6d), AnnotationPlacement.AboveChart);
        box.setIsEditable(true);
        // Selecting directly lets the first gesture be a drag, with no tap needed before it.
        box.setSelected(true);

        // A drag from inside the box by +1 in x moves every corner: x1 goes from 2 to 3 and x2
        // from 4 to 5, while the y values stay at 2 and 6.
        touch(MotionEvent.ACTION_DOWN, px(3d), py(4d));
        touch(MotionEvent.ACTION_MOVE, px(4d), py(4d));
        touch(MotionEvent.ACTION_UP, px(4d), py(4d));
        assertEquals(3d, (Double) box.getX1(), 0.05);
        assertEquals(5d, (Double) box.getX2(), 0.05);
        assertEquals(2d, (Double) box.getY1(), 0.05);
        assertEquals(6d, (Double) box.getY2(), 0.05);
        // Rendering redraws the grips at the moved corner (5, 6), which the next gesture grabs.
        render();

        // The grip at (x2, y2) takes the corner with it; the opposite corner stays.
        touch(MotionEvent.ACTION_DOWN, px(5d), py(6d));
        // Moving the grip by +2 in each direction takes x2 from 5 to 7 and y2 from 6 to 8.
        touch(MotionEvent.ACTION_MOVE, px(7d), py(8d));
        touch(MotionEvent.ACTION_UP, px(7d), py(8d));
        assertEquals(3d, (Double) box.getX1(), 0.05);
        assertEquals(2d, (Double) box.getY1(), 0.05);
        assertEquals(7d, (Double) box.getX2(), 0.05);
        assertEquals(8d, (Double) box.getY2(), 0.05);
    }

    @Test
    public void dragsKeepToTheAllowedDirectionsAndTheSurface() {
        BoxAnnotation box = place(box(activity, 2d, 2d, 4d, 6d), AnnotationPlacement.AboveChart);
        box.setIsEditable(true);
        box.setSelected(true);
        // Moving is limited to Y and resizing to X, so each gesture below keeps only one axis of
        // the finger's movement.
        box.setDragDirections(AnnotationDirection.YDirection);
        box.setResizeDirections(AnnotationDirection.XDirection);

        // The finger moves by (+2, +1), but only the Y part is kept. y1 goes from 2 to 3 and y2
        // from 6 to 7, while x1 stays at 2.
        touch(MotionEvent.ACTION_DOWN, px(3d), py(4d));
        touch(MotionEvent.ACTION_MOVE, px(5d), py(5d));
        touch(MotionEvent.ACTION_UP, px(5d), py(5d));
        assertEquals(2d, (Double) box.getX1(), 0.05);
        assertEquals(3d, (Double) box.getY1(), 0.05);
        render();

        // The grip is now at (x2, y2) = (4, 7). Moving it to (6, 9) sets x2 to 6, and the Y part
        // is dropped, so y2 stays 7.
        touch(MotionEvent.ACTION_DOWN, px(4d), py(7d));
        touch(MotionEvent.ACTION_MOVE, px(6d), py(9d));
        touch(MotionEvent.ACTION_UP, px(6d), py(9d));
        assertEquals(6d, (Double) box.getX2(), 0.05);
        assertEquals(7d, (Double) box.getY2(), 0.05);
        render();

        // A drag far past the top stops with the box's lower edge on the surface's first row.
        touch(MotionEvent.ACTION_DOWN, px(4d), py(5d));
        touch(MotionEvent.ACTION_MOVE, px(4d), py(5d) - 1000f);
        touch(MotionEvent.ACTION_UP, px(4d), py(5d) - 1000f);
        assertEquals(10d, (Double) box.getY1(), 0.05);
        assertEquals(14d, (Double) box.getY2(), 0.05);
    }

    /** On a log X axis a box sits at its X values and a drag moves it along X with the finger. */
    @Test
    public void onALogarithmicXAxisABoxSitsAtItsPointsAndADragMovesItAlongX() {
        surface.getXAxes().clear();
        // The xAxis field is replaced, so px now maps through the log scale from 1 to 1000.
        xAxis = new ChartFactory(activity).newLogarithmicAxis().build();
        xAxis.setRange(new DoubleRange(1d, 1000d));
        surface.getXAxes().add(xAxis);
        // The box spans x 10..100 on the log axis and y 6..9.
        BoxAnnotation box = place(box(activity, 10d, 6d, 100d, 9d), AnnotationPlacement.AboveChart);
        box.setIsEditable(true);
        box.setSelected(true);

        // 30 lies between 10 and 100, while 300 lies past the box's x2.
        assertEquals(Color.RED, pixel(30d, 7.5d));
        assertNotEquals(Color.RED, pixel(300d, 7.5d));
        // The finger moves from 30 to 300, a factor of 10, so the box moves one decade: x1 goes
        // from 10 to 100. A linear shift of 270 would instead give 280.
        touch(MotionEvent.ACTION_DOWN, px(30d), py(7.5d));
        touch(MotionEvent.ACTION_MOVE, px(300d), py(7.5d));
        touch(MotionEvent.ACTION_UP, px(300d), py(7.5d));
        // The x1 check allows a tolerance of 1 in data units; y1 keeps 6 because the drag is
        // purely horizontal.
        assertEquals(100d, (Double) box.getX1(), 1);
        assertEquals(6d, (Double) box.getY1(), 0.05);
    }

    /** On a category date X axis a box sits at its X indexes along the axis and its Y values up it. */
    @Test
    public void onACategoryDateXAxisABoxSitsAtItsPoints() {
        ChartFactory factory = new ChartFactory(activity);
        CategoryDateAxis dates = factory.newCategoryDateAxis().build();
        surface.getXAxes().clear();
        surface.getXAxes().add(dates);
        XyValues<Date, Double> data = new XyValues<>(Date.class, Double.class);
        // Eleven points, each one DAY after the last, give indices 0..10, with Y values 0..10
        // inside the fixed Y range.
        for (int day = 0; day < 11; day++) {
            data.appendValues(new Date[]{new Date(1704067200000L + day * DateTickProvider.DAY)}, new Double[]{(double) day});
        }
        surface.getRenderableSeries().add(factory.newLineSeries().withDataSeries(data).withStrokeStyle(Color.BLUE, 1, false).build());
        place(box(activity, 2d, 6d, 4d, 9d), AnnotationPlacement.AboveChart);

        // px cannot be used here, since it reads the xAxis field and not this axis. Offsets are
        // therefore taken from the date axis's scale and shifted by the overlay's left edge.
        float left = ((View) surface.getAnnotationOverlaySurface()).getLeft();
        // Index 3 lies inside the box's 2..4 and y 7.5 inside 6..9. Index 7 lies outside in x, and
        // y 3 lies below the box's y1 of 6.
        assertEquals(Color.RED, frame.getPixel(Math.round(left + dates.getDataScale().getRelativeOffset(3d)), Math.round(py(7.5d))));
        assertNotEquals(Color.RED, frame.getPixel(Math.round(left + dates.getDataScale().getRelativeOffset(7d)), Math.round(py(7.5d))));
        assertNotEquals(Color.RED, frame.getPixel(Math.round(left + dates.getDataScale().getRelativeOffset(3d)), Math.round(py(3d))));
    }

    @Test
    public void creationModifierCreatesTheChosenAnnotationFromATouchDrag() {
        AnnotationCreationModifier modifier = new AnnotationCreationModifier();
        // Type 2 makes the modifier create an arrow, as the cast below shows.
        modifier.setType(2);
        surface.getChartModifiers().add(modifier);
        // The render takes the newly added modifier through a layout and draw before any touch
        // reaches it.
        render();

        // The arrow takes its start from the down point (2, 3) and its end from the up point (6,
        // 7). The move to (4, 5) in between does not survive in the result.
        touch(MotionEvent.ACTION_DOWN, px(2d), py(3d));
        touch(MotionEvent.ACTION_MOVE, px(4d), py(5d));
        touch(MotionEvent.ACTION_UP, px(6d), py(7d));

        // One gesture creates exactly one annotation.
        assertEquals(1, surface.getAnnotations().size());
        ArrowAnnotation arrow = (ArrowAnnotation) surface.getAnnotations().get(0);
        assertEquals(2d, (Double) arrow.getX1(), 0.05);
        assertEquals(3d, (Double) arrow.getY1(), 0.05);
        assertEquals(6d, (Double) arrow.getX2(), 0.05);
        assertEquals(7d, (Double) arrow.getY2(), 0.05);
    }

    /**
     * The annotations the export screen builds through ChartFactory's annotation builders.
     */
    @Test
    public void annotationsBuiltLikeTheExportScreenDraw() {
        // X1 and Y1 are data values here, since no relative mode is set, so px(0.5) and py(9)
        // locate the text's top-left corner below.
        TextAnnotation text = new AnnotationBuilders.TextAnnotationBuilder(activity)
                .withX1(0.5d).withY1(9).withFontStyle(24, Color.WHITE).withText("Annotations are Easy!").build();
        // The line starts at x 4 and, with END gravity, runs to the right edge: (6, 2) is blue,
        // while (2, 2), left of its start, is not.
        HorizontalLineAnnotation toTheEnd = new AnnotationBuilders.HorizontalLineAnnotationBuilder(activity)
                .withX1(4).withY1(2).withIsEditable(true).withStroke(4f, Color.BLUE).withHorizontalGravity(Gravity.END).build();
        // This line is given x 7 but no gravity; the check at x 1, left of 7, shows it still spans
        // the whole width at y 6.
        HorizontalLineAnnotation across = new AnnotationBuilders.HorizontalLineAnnotationBuilder(activity)
                .withPosition(7d, 6d).withIsEditable(true).withStroke(4f, 0xFFFFA500).build();
        // The midpoint of (2, 3) to (8, 5) is (5, 4), where the dark red pixel is checked.
        LineAnnotation line = new AnnotationBuilders.LineAnnotationBuilder(activity)
                .withCoordinates(2d, 3d, 8d, 5d).withIsEditable(true).withStroke(4f, 0xFF8B0000).build();
        AxisMarkerAnnotation marker = new AnnotationBuilders.AxisMarkerAnnotationBuilder(activity)
                .withY1(6d).withIsEditable(true).withBackgroundColor(0xFFFFA500).build();
        // The marker is left out of this call; it joins the surface's list through place in the
        // loop below.
        Collections.addAll(surface.getAnnotations(), text, toTheEnd, across, line);
        for (AnnotationBase annotation : new AnnotationBase[]{text, toTheEnd, across, line, marker}) {
            // Each annotation is placed on the surface it already reports, so place swaps it away
            // from that surface and back, which attaches it there.
            place(annotation, annotation.getAnnotationSurface());
        }

        // The loop counts white pixels in the text's rectangle, which starts at its data point and
        // extends right and down by its measured size. Any white pixel shows the text was drawn.
        int white = 0;
        for (int x = Math.round(px(0.5d)); x < Math.round(px(0.5d)) + text.getWidth(); x++) {
            for (int y = Math.round(py(9d)); y < Math.round(py(9d)) + text.getHeight(); y++) {
                white += frame.getPixel(x, y) == Color.WHITE ? 1 : 0;
            }
        }
        assertTrue(white > 0);
        assertEquals(Color.BLUE, pixel(6d, 2d));
        assertNotEquals(Color.BLUE, pixel(2d, 2d));
        assertEquals(0xFFFFA500, pixel(1d, 6d));
        assertEquals(0xFF8B0000, pixel(5d, 4d));
        View axis = (View) yAxis.getAttacher();
        assertSame(axis, marker.getParent());
        // The marker shows the Y axis's own formatting of its value 6.
        assertEquals(yAxis.format(6d).toString(), marker.getText().toString());
        // Unlike the text marker in the first test, whose top sits at its value, this marker is
        // centred on the offset of 6, within one pixel.
        assertEquals(Math.round(yAxis.getDataScale().getRelativeOffset(6d)), (marker.getTop() + marker.getBottom()) / 2, 1);
        // Adding the axis view's origin converts the marker's position inside the axis into frame
        // coordinates; the sample is one pixel inside its top-left corner.
        assertEquals(0xFFFFA500, frame.getPixel(axis.getLeft() + marker.getLeft() + 1, axis.getTop() + marker.getTop() + 1));
    }
}
