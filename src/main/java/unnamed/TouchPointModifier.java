package unnamed;

import android.graphics.Paint;
import android.graphics.PointF;

/**
 * Modifier that forwards drag events to a delegate renderer and, for single-finger touches,
 * offsets the touch position by {@link #radius} before hit testing.
 */
public class TouchPointModifier extends TouchModifierBase {

    /**
     * Distance given to offsetTouchPoint when a touch point is shifted.
     */
    public float radius = 50;

    public PointF anchorPoint = null;

    public AnchorPosition anchor = AnchorPosition.Top;

    public final Paint fillPaint = new Paint();

    public final SurfaceOverlayRenderer<?> delegateModifier;

    /**
     * The labels on the X and Y axes with the values at the cross.
     */
    public final AxisBinding<?> axisBinding = new AxisTouchModifier<>(TouchPointModifier.class);

    public TouchPointModifier() {
        this(new CrossMarkerRenderer(TouchPointModifier.class));
    }

    public TouchPointModifier(SurfaceOverlayRenderer<?> delegateModifier) {
        this(delegateModifier, ModifierDefaults.defaultPriority);
    }

    public TouchPointModifier(SurfaceOverlayRenderer<?> delegateModifier, int priority) {
        this(new ModifierConfig<TouchPointModifier>(TouchPointModifier.class, priority), delegateModifier);
    }

    public TouchPointModifier(ModifierConfig<?> config, SurfaceOverlayRenderer<?> delegateModifier) {
        super(config);
        AnchorPosition corner = AnchorPosition.TopRight;
        this.delegateModifier = delegateModifier;
    }

    @Override
    public void onAttached() {
        // The delegate is reset before the base attach runs.
        delegateModifier.reset();
        axisBinding.reset();
        super.onAttached();
    }

    @Override
    public void onDetached() {
        // The delegate is reset only after the base detach has run.
        super.onDetached();
        delegateModifier.reset();
        axisBinding.reset();
    }

    @Override
    public void onDragStarted(PointF point) {
        super.onDragStarted(point);
        delegateModifier.setAnchorPoint(point, true);
        axisBinding.setAnchorPoint(point, true);
    }

    @Override
    public void attachParent(AttachContext parent) {
        super.attachParent(parent);
        // The delegate is attached only after this modifier has its parent.
        RenderableSeriesBase.attach(delegateModifier, this, true);
        RenderableSeriesBase.attach(axisBinding, this, true);
        axisBinding.setXAxes(getXAxes());
        axisBinding.setYAxes(getYAxes());
    }

    @Override
    public void onDragDelta(PointF point) {
        super.onDragDelta(point);
        delegateModifier.setDragPoint(point, true);
        axisBinding.setDragPoint(point, true);
    }

    @Override
    public void onDragEnded(PointF point) {
        super.onDragEnded(point);
        delegateModifier.setHoverPoint(point, true);
        axisBinding.setHoverPoint(point, true);
    }

    @Override
    public void onDragCancelled() {
        super.onDragCancelled();
        delegateModifier.resetState();
        axisBinding.resetState();
    }

    /**
     * Maps the touch position onto the modifier surface; a single-finger touch is offset
     * based on radius.
     *
     * @param point      receives the mapped position
     * @param touchInput processed touch input
     * @return whether the modifier surface contains the mapped position
     */
    @Override
    public boolean onTouch(PointF point, TouchPointHandler touchInput) {
        PointF adjustedPosition;
        // Exactly two pointers use their midpoint with no offset. Any other count, including three
        // or more, uses the primary pointer and is offset.
        if (touchInput.lastEvent.getPointerCount() == 2) {
            adjustedPosition = TouchGeometry.midpoint(
                    touchInput.lastEvent.getX(0),
                    touchInput.lastEvent.getY(0),
                    touchInput.lastEvent.getX(1),
                    touchInput.lastEvent.getY(1));
        } else {
            adjustedPosition = new PointF(touchInput.lastEvent.getX(), touchInput.lastEvent.getY());

            TouchGeometry.offsetTouchPoint(
                    adjustedPosition,
                    this.getServices().getService(ValueToIndexMapper.class),
                    anchorPoint,
                    anchor,
                    radius
            );
        }

        ModifierSurface parentSurface = getModifierSurface();
        // A missing surface is treated as an error, not as a miss.
        if (parentSurface == null) throw new UnsupportedOperationException("ModifierSurface should be not null");

        point.set(adjustedPosition.x, adjustedPosition.y);
        // point is written in touch coordinates first and then translated into the surface's
        // space.
        translatePoint(point, parentSurface);
        return parentSurface.hitTestXY(point.x, point.y);
    }

    @Override
    public void applyStyle(StyleContext context) {
        super.applyStyle(context);

        // fillPaint takes the context's stroke style each time a style is applied, before the
        // delegate's style.
        context.getStrokeStyle().applyStroke(fillPaint);
        delegateModifier.applyStyle(context);
        axisBinding.applyStyle(context);
    }

    public final Paint getFillPaint() {
        return fillPaint;
    }
}
