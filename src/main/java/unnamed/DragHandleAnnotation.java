package unnamed;

import android.graphics.PointF;

public class DragHandleAnnotation extends GestureModifierBase {
    public final DragHandleModifier<?> handle;
    /**
     * Defaults are a radius of 50, no anchor point and top alignment. All three feed the
     * single-pointer offset.
     */
    public float radius = 50.0f;
    public PointF anchorPoint = null;
    public AnchorPosition alignment = AnchorPosition.Top;

    public DragHandleAnnotation() {
        this(new DragHandleModifier(DragHandleAnnotation.class));
    }

    public DragHandleAnnotation(DragHandleModifier<?> handle) {
        this(handle, SelectionTypes.defaultType);
    }

    public DragHandleAnnotation(DragHandleModifier<?> handle, int selectionType) {
        this(new SeriesSelectionModifier3(DragHandleAnnotation.class, selectionType), handle);
    }

    public DragHandleAnnotation(SeriesSelectionModifier3<?> selectionModifier, DragHandleModifier<?> handle) {
        super(selectionModifier);
        CornerPosition corner = CornerPosition.TopRight;
        this.handle = handle;
    }

    @Override
    public void detach() {
        // The handle is detached before this modifier, the reverse of the order in attach.
        handle.detach();
        super.detach();
    }

    @Override
    public void attach(AttachContext attachContext) {
        super.attach(attachContext);
        // The handle joins only after this modifier itself is attached.
        RenderableSeriesBase.attach(handle, this, true);
    }

    @Override
    public void applyStyle(StyleContext styleContext) {
        super.applyStyle(styleContext);
        styleContext.getThemeManager().register(handle.themeListener);
        handle.applyStyle(styleContext);
    }


    @Override
    public void onDragCancelled() {
        super.onDragCancelled();
        handle.cancelDrag();
    }

    @Override
    public void onDragStarted(PointF dragStartPoint) {
        super.onDragStarted(dragStartPoint);
        handle.beginDrag(dragStartPoint, true);
    }

    @Override
    public void onDragDelta(PointF point) {
        super.onDragDelta(point);
        handle.updateDrag(point, true);
    }

    @Override
    public void onDragEnded(PointF point) {
        super.onDragEnded(point);
        handle.endDrag(point, true);
    }

    // Two pointers use their midpoint; a single pointer is shifted by the anchor settings.
    @Override
    public boolean tryGetTouchPoint(PointF output, TouchPointHandler touches) {
        PointF screenPoint;

        // Only exactly two pointers use the midpoint. Three or more fall through to the branch
        // below, which reads the first pointer.
        if (touches.motionEvent.getPointerCount() == 2) {
            screenPoint = TouchPointUtil.midpoint(touches.motionEvent.getX(0), touches.motionEvent.getY(0), touches.motionEvent.getX(1), touches.motionEvent.getY(1));
        } else {
            screenPoint = new PointF(touches.motionEvent.getX(), touches.motionEvent.getY());
            ValueToIndexMapper indexMapper = getServices().getService(ValueToIndexMapper.class);
            TouchPointUtil.applyAnchorOffset(screenPoint, indexMapper, anchorPoint, alignment, radius);
        }

        final ModifierSurface modifierSurface = getModifierSurface();
        if (modifierSurface == null) {
            // Throws before output is written, so output stays untouched on failure.
            throw new UnsupportedOperationException("ModifierSurface should be not null");
        } else {
            output.set(screenPoint.x, screenPoint.y);
            touches.dispatchTouch(output, modifierSurface);
            // Containment is tested on output after dispatchTouch, so any change it makes counts.
            return modifierSurface.containsPoint(output.x, output.y);
        }
    }

}
