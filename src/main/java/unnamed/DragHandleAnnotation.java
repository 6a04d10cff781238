/*
 * Touch modifier that forwards its lifecycle, styling and drag events to a DragHandleModifier, and
 * turns raw touches into a point that it hit-tests. Each override calls the superclass first and
 * the handle after, so the modifier's own state is updated before the handle sees the event.
 * onTouch writes the chosen point into the caller's output, dispatches it to the modifier surface
 * and returns that surface's hit-test result for the point.
 */
package unnamed;

import android.graphics.PointF;

public class DragHandleAnnotation extends TouchModifierBase {
    public final DragHandleModifier<?> handle;
    /**
     * radius, anchorPoint and alignment only shift single-pointer touches in onTouch; anchorPoint
     * starts null and is passed to offsetTouchPoint as it is.
     */
    public float radius = 50.0f;
    public PointF anchorPoint = null;
    public AnchorPosition alignment = AnchorPosition.Top;

    /**
     * The constructors chain down to the last one: when no handle is given, one is built for this
     * class, and when no selection type is given, ModifierDefaults.defaultPriority is used.
     */
    public DragHandleAnnotation() {
        this(new DragHandleModifier(DragHandleAnnotation.class));
    }

    public DragHandleAnnotation(DragHandleModifier<?> handle) {
        this(handle, ModifierDefaults.defaultPriority);
    }

    public DragHandleAnnotation(DragHandleModifier<?> handle, int selectionType) {
        this(new ModifierConfig<>(DragHandleAnnotation.class, selectionType), handle);
    }

    public DragHandleAnnotation(ModifierConfig<?> selectionModifier, DragHandleModifier<?> handle) {
        super(selectionModifier);
        AnchorPosition corner = AnchorPosition.TopRight;
        this.handle = handle;
    }

    @Override
    public void onDetached() {
        handle.reset();
        super.onDetached();
    }

    @Override
    public void attachParent(AttachContext attachContext) {
        super.attachParent(attachContext);
        RenderableSeriesBase.attach(handle, this, true);
    }

    @Override
    public void applyStyle(StyleContext styleContext) {
        super.applyStyle(styleContext);
        styleContext.getStrokeStyle().applyStroke(handle.handlePaint);
        handle.applyStyle(styleContext);
    }


    @Override
    public void onDragCancelled() {
        super.onDragCancelled();
        handle.resetState();
    }

    @Override
    public void onDragStarted(PointF dragStartPoint) {
        super.onDragStarted(dragStartPoint);
        handle.setAnchorPoint(dragStartPoint, true);
    }

    @Override
    public void onDragDelta(PointF point) {
        super.onDragDelta(point);
        handle.setDragPoint(point, true);
    }

    @Override
    public void onDragEnded(PointF point) {
        super.onDragEnded(point);
        handle.setHoverPoint(point, true);
    }

    // Two pointers use their midpoint; a single pointer is shifted by the anchor settings.
    @Override
    public boolean onTouch(PointF output, TouchPointHandler touches) {
        PointF screenPoint;

        if (touches.lastEvent.getPointerCount() == 2) {
            screenPoint = TouchGeometry.midpoint(touches.lastEvent.getX(0), touches.lastEvent.getY(0), touches.lastEvent.getX(1), touches.lastEvent.getY(1));
        } else {
            screenPoint = new PointF(touches.lastEvent.getX(), touches.lastEvent.getY());
            ValueToIndexMapper indexMapper = getServices().getService(ValueToIndexMapper.class);
            // The mapper service is looked up on every single-pointer touch, and offsetTouchPoint
            // has to change screenPoint in place, since its return value is not used.
            TouchGeometry.offsetTouchPoint(screenPoint, indexMapper, anchorPoint, alignment, radius);
        }

        final ModifierSurface modifierSurface = getModifierSurface();
        // A missing modifier surface is treated as an error here rather than reported as a false
        // result.
        if (modifierSurface == null) {
            throw new UnsupportedOperationException("ModifierSurface should be not null");
        } else {
            output.set(screenPoint.x, screenPoint.y);
            touches.dispatchTouch(output, modifierSurface);
            return modifierSurface.hitTestXY(output.x, output.y);
        }
    }

}
