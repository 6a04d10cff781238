/*
 * Pointer modifier that forwards its anchor, drag and hover start and end events, its clears and
 * its style to an AxisBinding. It also keeps the binding's X and Y axis lists in step with the
 * parent surface. The lists are pushed when the modifier is attached and again whenever the
 * surface reports an axis change. While autoRange is off, the binding is left with null lists.
 */
package unnamed;

import android.graphics.PointF;

public abstract class AxisModifierBase extends PointerModifierBase {
    public final AxisBinding<?> axisBinding;
    public boolean autoRange = true;

    public AxisModifierBase(SeriesBehavior<?> modifierStyle, AxisBinding<?> axisBinding) {
        super(modifierStyle);
        this.axisBinding = axisBinding;
    }

    @Override
    public void reset() {
        // The axis lists are dropped before the binding's own reset and before the base reset.
        this.axisBinding.setXAxes(null);
        this.axisBinding.setYAxes(null);
        this.axisBinding.reset();
        super.reset();
    }

    /**
     * Clearing before the optional set means that with autoRange off the binding has no X axes
     * rather than a stale list. updateYAxes does the same for Y.
     */
    public final void updateXAxes() {
        this.axisBinding.setXAxes(null);
        if (this.autoRange) {
            this.axisBinding.setXAxes(this.getXAxisList());
        }

    }

    public final void updateYAxes() {
        this.axisBinding.setYAxes(null);
        if (this.autoRange) {
            this.axisBinding.setYAxes(this.getYAxisList());
        }

    }

    public final void updateAllAxes() {
        this.updateXAxes();
        this.updateYAxes();
    }

    public ObservableCollection<Axis2> getXAxisList() {
        return this.getParentSurface().getXAxes();
    }

    public ObservableCollection<Axis2> getYAxisList() {
        return this.getParentSurface().getYAxes();
    }

    /**
     * Before attachment only the flag changes. setServiceLocator later passes the flag to
     * RenderableSeriesBase.attach.
     */
    public final void setAutoRange(boolean autoRange) {
        if (this.autoRange != autoRange) {
            this.autoRange = autoRange;
            if (this.isInitialized()) {
                this.axisBinding.setEnabled(autoRange);
            }

        }
    }

    @Override
    public void setServiceLocator(AttachContext w) {
        // The base attach runs first, then the binding is attached, and only then are the axis
        // lists read from the parent surface.
        super.setServiceLocator(w);
        RenderableSeriesBase.attach(this.axisBinding, this, this.autoRange);
        this.updateAllAxes();
    }

    @Override
    public void onClear() {
        super.onClear();
        this.axisBinding.clear();
    }

    @Override
    public void onAnchorStart(PointF point) {
        super.onAnchorStart(point);
        this.axisBinding.setAnchorPoint(point, true);
    }

    @Override
    public void onDragStart(PointF point) {
        super.onDragStart(point);
        this.axisBinding.setDragPoint(point, true);
    }

    @Override
    public void onYAxesChanged() {
        super.onYAxesChanged();
        this.updateYAxes();
    }

    @Override
    public void onXAxesChanged() {
        super.onXAxesChanged();
        this.updateXAxes();
    }

    @Override
    public void onHoverStart(PointF point) {
        super.onHoverStart(point);
        this.axisBinding.setHoverPoint(point, true);
    }

    @Override
    public void onAnchorEnd(PointF point) {
        super.onAnchorEnd(point);
        this.axisBinding.setAnchorPoint(point, false);
    }

    @Override
    public void onDragEnd(PointF point) {
        super.onDragEnd(point);
        this.axisBinding.setDragPoint(point, false);
    }

    @Override
    public void onHoverEnd(PointF point) {
        super.onHoverEnd(point);
        this.axisBinding.setHoverPoint(point, false);
    }

    @Override
    public void applyStyle(StyleContext context) {
        super.applyStyle(context);
        this.axisBinding.applyStyle(context);
    }
}
