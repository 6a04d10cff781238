/*
 * Turns one-finger drag events into a press, move, lift and hover cycle, and passes each step to a
 * SeriesBehavior that draws the modifier's overlay. attachParent attaches that behaviour to this
 * modifier and subscribes to the surface's X and Y axis collections; onDetached unsubscribes and
 * resets the behaviour. The hovering and moved flags carry state between drag callbacks.
 * Subclasses overriding the hooks therefore see onHoverEnd before each new anchor, and onDragEnd
 * only after a move.
 */
package unnamed;

import android.graphics.PointF;

/**
 * Base of the modifiers that follow one finger with a behaviour, the modifier's style (its series
 * overlays). The press anchors the point (onAnchorStart, onAnchorEnd when the finger lifts), each
 * move drags it (onDragStart, onDragEnd when the finger lifts after moving), and the lifted point
 * hovers where the finger left (onHoverStart, onHoverEnd at the next press). A cancelled touch
 * clears it (onClear). Changes of the surface's X or Y axes raise onXAxesChanged or onYAxesChanged.
 */
public abstract class PointerModifierBase extends TouchModifierBase {
    public final SeriesBehavior<?> modifierStyle;
    public final PointF hoverPoint = new PointF();
    /**
     * True from a lift until the next press or detach; during that time hoverPoint holds the lift
     * position.
     */
    public boolean hovering;
    /**
     * Cleared on each press and set by any move, so a tap without movement never raises onDragEnd.
     */
    public boolean moved;
    public AxisCollection xAxes, yAxes;

    public final CollectionObserver<Axis2> xAxesObserver = new CollectionObserver<Axis2>() {
        @Override
        public void onCollectionChanged(ObservableCollection<Axis2> sender, CollectionChangedEventArgs<Axis2> args) {
            onXAxesChanged();
        }
    };

    public final CollectionObserver<Axis2> yAxesObserver = new CollectionObserver<Axis2>() {
        @Override
        public void onCollectionChanged(ObservableCollection<Axis2> sender, CollectionChangedEventArgs<Axis2> args) {
            onYAxesChanged();
        }
    };

    public PointerModifierBase(SeriesBehavior<?> modifierStyle) {
        super(new ModifierConfig<PointerModifierBase>(PointerModifierBase.class, ModifierDefaults.defaultPriority));
        this.modifierStyle = modifierStyle;
    }

    @Override
    public void onAttached() {
        modifierStyle.reset();
        super.onAttached();
    }

    @Override
    public void attachParent(AttachContext parent) {
        super.attachParent(parent);
        RenderableSeriesBase.attach(modifierStyle, this, true);
        // The collections are stored so that onDetached removes the observers from the same
        // objects, even if the surface returns other axis collections later.
        xAxes = getXAxes();
        yAxes = getYAxes();
        if (xAxes != null) xAxes.addObserver(xAxesObserver);
        if (yAxes != null) yAxes.addObserver(yAxesObserver);
    }

    @Override
    public void onDetached() {
        if (xAxes != null) xAxes.removeObserver(xAxesObserver);
        if (yAxes != null) yAxes.removeObserver(yAxesObserver);
        xAxes = yAxes = null;
        hovering = false;
        super.onDetached();
        modifierStyle.reset();
    }

    @Override
    public void onDragStarted(PointF point) {
        super.onDragStarted(point);
        // A hover left by the previous lift ends before the new anchor starts, and it reports the
        // point where that finger lifted.
        if (hovering) {
            hovering = false;
            onHoverEnd(hoverPoint);
        }
        moved = false;
        onAnchorStart(point);
    }

    @Override
    public void onDragDelta(PointF point) {
        super.onDragDelta(point);
        moved = true;
        onDragStart(point);
    }

    @Override
    public void onDragEnded(PointF point) {
        super.onDragEnded(point);
        // On lift the order is: the anchor ends, the drag ends if the finger moved, then hovering
        // begins at the lift point.
        onAnchorEnd(point);
        if (moved) onDragEnd(point);
        hovering = true;
        hoverPoint.set(point);
        onHoverStart(point);
    }

    @Override
    public void onDragCancelled() {
        super.onDragCancelled();
        onClear();
    }

    public void onAnchorStart(PointF point) {
        modifierStyle.setAnchorPoint(point, true);
    }

    public void onAnchorEnd(PointF point) {
    }

    public void onDragStart(PointF point) {
        modifierStyle.setDragPoint(point, true);
    }

    public void onDragEnd(PointF point) {
    }

    public void onHoverStart(PointF point) {
        modifierStyle.setHoverPoint(point, true);
    }

    public void onHoverEnd(PointF point) {
    }

    /**
     * The touch was taken away: what the modifier shows is dropped.
     */
    public void onClear() {
        modifierStyle.resetState();
    }

    public void onXAxesChanged() {
    }

    public void onYAxesChanged() {
    }

    @Override
    public void applyStyle(StyleContext context) {
        super.applyStyle(context);
        modifierStyle.applyStyle(context);
    }
}
