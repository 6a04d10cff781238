package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

public class SurfaceModifier2 extends GestureModifierBase {
    public final DragHandler<?> dragHandler;
    public ValueObserver valueObserver;

    public float radius = 50.0f;
    public PointF anchor = null;
    public AnchorPosition position = AnchorPosition.Top;
    public SeriesDrawMode hitArea = SeriesDrawMode.None;
    public CrosshairType crosshair = CrosshairType.Crosshair;
    public FillStyle style = new FillStyle(Color.WHITE, true, 2.0f, null);

    public int rawX;
    public int rawY;

    public boolean selected;

    public SurfaceModifier2() {
        // Defaults to a handler typed by this class and the default flags.
        this(new DragHandler<>(SurfaceModifier2.class));
    }

    public SurfaceModifier2(DragHandler<?> handler) {
        this(handler, ModifierFlags.DEFAULT);
    }

    public SurfaceModifier2(DragHandler<?> handler, int shouldMerge) {
        this(new Series3D(shouldMerge), handler);
    }

    public SurfaceModifier2(Series3D series, DragHandler<?> handler) {
        super(series);
        dragHandler = handler;
    }

    /**
     * The observer is told before it is dropped, then the base detaches last.
     */
    @Override
    public void onDetach() {
        dragHandler.onDetach();
        valueObserver.onValueAdded(this);
        valueObserver = null;
        super.onDetach();
    }

    public final CrosshairType getCrosshair() {
        return crosshair;
    }

    public final boolean isSelected() {
        return selected;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        dragHandler.start();
    }

    public final void setHitArea(SeriesDrawMode value) {
        if (hitArea == value) return;
        hitArea = value;
    }

    /**
     * Leaves the observer before the drag moves it; onDragEnd adds it back afterwards.
     */
    @Override
    public void onDragStart(PointF point) {
        valueObserver.onValueRemoved(this);
        super.onDragStart(point);
        dragHandler.onDragStart(point, true);
    }

    public final void setRawX(int value) {
        if (rawX == value) return;
        rawX = value;
    }

    @Override
    public void onDrag(PointF point) {
        super.onDrag(point);
        dragHandler.onDrag(point, true);
    }

    /**
     * The observer comes from the attach context; drag and detach callbacks rely on it being set
     * here.
     */
    @Override
    public void onAttachedTo(AttachContext context) {
        super.onAttachedTo(context);
        valueObserver = context.getService(ValueObserver.class);
        RenderableSeriesBase.attach(dragHandler, this, true);
    }

    @Override
    public void onDragEnd(PointF point) {
        super.onDragEnd(point);
        dragHandler.onDragEnd(point, true);
        valueObserver.onValueAdded(this);
    }

    @Override
    public boolean onTouch(PointF point, TouchPointHandler handler) {
        PointF touchPoint;
        // A two-finger gesture uses the midpoint as-is; only single touches are snapped.
        if (handler.lastEvent.getPointerCount() == 2) {
            touchPoint = PointUtil.midpoint(
                    handler.lastEvent.getX(0), handler.lastEvent.getY(0),
                    handler.lastEvent.getX(1), handler.lastEvent.getY(1)
            );
        } else {
            touchPoint = new PointF(handler.lastEvent.getX(), handler.lastEvent.getY());
            ValueToIndexMapper value2IndexMapper = getServices().getService(ValueToIndexMapper.class);
            // Adjusts the single touch point using the anchor, position and radius.
            PointUtil.adjustPoint(touchPoint, value2IndexMapper, anchor, position, radius);
        }
        TouchSurface ms = getModifierSurface();
        // Dispatch needs a modifier surface, so a missing one fails loudly.
        if (ms == null) throw new UnsupportedOperationException("ModifierSurface should be not null");

        // Writes the result into the caller's point, so callers see the adjusted coordinates.
        point.set(touchPoint.x, touchPoint.y);
        handler.dispatchTouch(point, ms);
        return ms.containsPoint(point.x, point.y);
    }

    @Override
    public void onUpdate(StyleContext context) {
        super.onUpdate(context);
        StrokeStyle temp = context.getStrokeStyle();
        // Rebuilt from the current stroke style on every update, discarding earlier values.
        style = new FillStyle(temp.getColor(), temp.antiAlias, temp.strokeWidth, null);
        // The handler's style is registered before the handler updates itself.
        context.getStyles().add(dragHandler.style);
        dragHandler.onUpdate(context);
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
