/*
 * Shows value labels on a modifier's axes while a pointer is pressed. Anchor and drag points come
 * in from the modifier and reach updateTooltips, which walks the visible X and Y axes. On each
 * axis it creates or reuses a cached AxisLabelTooltip, then hands it to the subclass's
 * onPointerDown or onPointerMove. Releasing, hovering and resetting all run onPointerUp on every
 * cached tooltip. Replacing an axis collection drops the cache, and the last applied style is kept
 * for tooltips.
 */
package unnamed;

import android.graphics.PointF;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The axis labels of a modifier: the modifier binds its X and Y axes, and each bound axis gets an
 * AxisLabelTooltip for the point the modifier hands in. A finger going down or moving shows them
 * (onPointerDown, onPointerMove); lifting it, ending with false, a reset or disabling takes them
 * away.
 */
public abstract class AxisBinding<T extends ChartModifierBase> extends RenderableSeriesBase<T> {
    public ObservableCollection<Axis2> xAxes, yAxes;
    /**
     * Keyed by axis identity. A tooltip survives across gestures and is reused on the next press;
     * only clear forgets it.
     */
    public final Map<Axis2, AxisLabelTooltip> tooltips = new IdentityHashMap<>();
    /**
     * The last style given to applyStyle, kept so prepareTooltip can style tooltips created later.
     */
    public StyleContext style;

    public AxisBinding(Class<T> modifierType) {
        super(modifierType);
    }

    /**
     * Tooltips made for the old axes are removed and forgotten, so none stays bound to an axis
     * that is no longer in the collection.
     */
    public final void setXAxes(ObservableCollection<Axis2> axes) {
        xAxes = axes;
        clear();
    }

    public final void setYAxes(ObservableCollection<Axis2> axes) {
        yAxes = axes;
        clear();
    }

    public abstract void onPointerDown(AxisLabelTooltip e, PointF screenPoint);

    public abstract void onPointerMove(AxisLabelTooltip e, PointF screenPoint);

    public void onPointerUp(AxisLabelTooltip e) {
        e.removeFrom(e.getAxis().getModifierSurface());
    }

    /**
     * An anchor point counts as a press (down is true), while a drag point below counts as a move.
     */
    @Override
    public void setAnchorPoint(PointF point, boolean pointerDown) {
        super.setAnchorPoint(point, pointerDown);
        updateTooltips(point, pointerDown, true);
    }

    @Override
    public void setDragPoint(PointF point, boolean pointerDown) {
        super.setDragPoint(point, pointerDown);
        updateTooltips(point, pointerDown, false);
    }

    @Override
    public void setHoverPoint(PointF point, boolean pointerDown) {
        super.setHoverPoint(point, pointerDown);
        removeTooltips();
    }

    @Override
    public void resetState() {
        super.resetState();
        removeTooltips();
    }

    /**
     * A false pointerDown removes every tooltip even when the binding is uninitialized or
     * disabled. Otherwise down chooses between onPointerDown and onPointerMove for every axis.
     */
    public final void updateTooltips(PointF point, boolean pointerDown, boolean down) {
        if (!pointerDown) {
            removeTooltips();
            return;
        }
        if (!isInitialized() || !isEnabled()) return;
        updateTooltips(xAxes, point, down);
        updateTooltips(yAxes, point, down);
    }

    public final void updateTooltips(ObservableCollection<Axis2> axes, PointF point, boolean down) {
        if (axes == null) return;
        for (int i = 0; i < axes.size(); i++) {
            final Axis2 axis = axes.get(i);
            // A hidden axis gets no call, and any tooltip it already has is left as it is.
            if (!axis.isVisible()) continue;
            AxisLabelTooltip tooltip = tooltips.get(axis);
            if (tooltip == null) {
                tooltip = new AxisLabelTooltip(axis);
                tooltips.put(axis, tooltip);
            }
            if (down) {
                onPointerDown(tooltip, point);
            } else {
                onPointerMove(tooltip, point);
            }
        }
    }

    /**
     * Puts the tooltip on its axis in the modifier's style before it is placed.
     */
    public void prepareTooltip(AxisLabelTooltip e) {
        if (style != null) e.applyStyle(style);
        e.attachTo(e.getAxis().getModifierSurface());
    }

    public final void removeTooltips() {
        // Map entries are kept, so the same tooltip objects come back on the next press.
        for (AxisLabelTooltip tooltip : tooltips.values()) onPointerUp(tooltip);
    }

    /**
     * Takes the labels away and forgets them, as when the bound axes change.
     */
    public final void clear() {
        removeTooltips();
        tooltips.clear();
    }

    @Override
    public void applyStyle(StyleContext style) {
        super.applyStyle(style);
        this.style = style;
        for (AxisLabelTooltip tooltip : tooltips.values()) tooltip.applyStyle(style);
    }
}
