/*
 * A touch modifier that drives a drag handler and registers itself with a ValueObserver while a
 * drag is active. attachParent fetches the observer from the attach context and attaches the drag
 * handler, and onDetached unregisters from the observer and clears it. valueObserver is therefore
 * set only between those two calls, yet every drag callback and onDetached use it. A drag start
 * joins the observer and sets the anchor, each delta moves the drag point, and an end or cancel
 * leaves the observer again. onTouch turns the latest motion event into a point on the modifier
 * surface and hit-tests it there.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

public class SurfaceModifier2 extends TouchModifierBase {
    public final DragHandler<?> dragHandler;
    public ValueObserver valueObserver;

    /**
     * radius, anchor and position are read only in onTouch, where they offset a touch from a
     * pointer count other than two.
     */
    public float radius = 50.0f;
    public PointF anchor = null;
    public AnchorPosition position = AnchorPosition.Top;
    public SeriesDrawMode hitArea = SeriesDrawMode.None;
    public CrosshairType crosshair = CrosshairType.Crosshair;
    /**
     * applyStyle replaces this with a fill built from the context's stroke style.
     */
    public FillStyle style = new FillStyle(Color.WHITE, true, 2.0f, null);

    public int rawX;
    public int rawY;

    public boolean selected;

    public SurfaceModifier2() {
        this(new DragHandler<>(SurfaceModifier2.class));
    }

    public SurfaceModifier2(DragHandler<?> handler) {
        this(handler, ModifierDefaults.defaultPriority);
    }

    /**
     * shouldMerge is passed to CrosshairBehavior unchanged. The one-argument constructor supplies
     * ModifierDefaults.defaultPriority here.
     */
    public SurfaceModifier2(DragHandler<?> handler, int shouldMerge) {
        this(new CrosshairBehavior(shouldMerge), handler);
    }

    public SurfaceModifier2(CrosshairBehavior series, DragHandler<?> handler) {
        super(series);
        dragHandler = handler;
    }

    @Override
    public void onDetached() {
        // The handler is reset and the observer unregistered before the reference is dropped. The
        // base detach runs last.
        dragHandler.reset();
        valueObserver.onValueRemoved(this);
        valueObserver = null;
        super.onDetached();
    }

    public final CrosshairType getCrosshair() {
        return crosshair;
    }

    public final boolean isSelected() {
        return selected;
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // The handler reset follows the base attach, so each attachment starts from a cleared drag
        // state.
        dragHandler.reset();
    }

    public final void setHitArea(SeriesDrawMode value) {
        if (hitArea == value) return;
        hitArea = value;
    }

    /**
     * Joins the observer (the selection pass is on while a drag hit-tests); onDragEnded leaves it.
     */
    @Override
    public void onDragStarted(PointF point) {
        valueObserver.onValueAdded(this);
        super.onDragStarted(point);
        // Registration comes before the base class sees the start, and the anchor is set only
        // after it.
        dragHandler.setAnchorPoint(point, true);
    }

    public final void setRawX(int value) {
        if (rawX == value) return;
        rawX = value;
    }

    @Override
    public void onDragDelta(PointF point) {
        super.onDragDelta(point);
        dragHandler.setDragPoint(point, true);
    }

    @Override
    public void attachParent(AttachContext context) {
        super.attachParent(context);
        // The observer comes from the context's services and stays set until onDetached.
        valueObserver = context.getService(ValueObserver.class);
        RenderableSeriesBase.attach(dragHandler, this, true);
    }

    @Override
    public void onDragEnded(PointF point) {
        super.onDragEnded(point);
        // A normal end turns the last point into a hover point, whereas onDragCancelled resets the
        // handler state instead.
        dragHandler.setHoverPoint(point, true);
        valueObserver.onValueRemoved(this);
    }

    @Override
    public void onDragCancelled() {
        super.onDragCancelled();
        dragHandler.resetState();
        valueObserver.onValueRemoved(this);
    }

    @Override
    public boolean onTouch(PointF point, TouchPointHandler handler) {
        PointF touchPoint;
        // Only exactly two pointers take the midpoint of pointers 0 and 1, with no offset. One
        // pointer or three pointers use the primary pointer's coordinates, offset by anchor,
        // position and radius.
        if (handler.lastEvent.getPointerCount() == 2) {
            touchPoint = TouchGeometry.midpoint(
                    handler.lastEvent.getX(0), handler.lastEvent.getY(0),
                    handler.lastEvent.getX(1), handler.lastEvent.getY(1)
            );
        } else {
            touchPoint = new PointF(handler.lastEvent.getX(), handler.lastEvent.getY());
            // The mapper is looked up again on every touch that takes this branch.
            ValueToIndexMapper value2IndexMapper = getServices().getService(ValueToIndexMapper.class);
            TouchGeometry.offsetTouchPoint(touchPoint, value2IndexMapper, anchor, position, radius);
        }
        ModifierSurface ms = getModifierSurface();
        // A missing surface throws instead of reporting a miss.
        if (ms == null) throw new UnsupportedOperationException("ModifierSurface should be not null");

        // The caller's point is overwritten with the touch position and passed through
        // translatePoint before the hit test, so the caller sees whatever translatePoint leaves in
        // it.
        point.set(touchPoint.x, touchPoint.y);
        translatePoint(point, ms);
        return ms.hitTestXY(point.x, point.y);
    }

    @Override
    public void applyStyle(StyleContext context) {
        super.applyStyle(context);
        StrokeStyle temp = context.getStrokeStyle();
        // The fill keeps the stroke's colour, antialias flag and width, and passes null as its
        // last argument.
        style = new FillStyle(temp.getColor(), temp.antiAlias, temp.strokeWidth, null);
        dragHandler.applyStyle(context);
    }

    public final SeriesDrawMode getHitArea() {
        return hitArea;
    }

    public final int getRawX() {
        return rawX;
    }

    public final FillStyle getStyle() {
        return style;
    }

    public final int getRawY() {
        return rawY;
    }
}
