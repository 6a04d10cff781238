/*
 * Moves an axis's visible range to a target range over a set time. It attaches through the service
 * lookup that finds the Axis2 service and casts it to AxisCore. startAnimation records the start
 * bounds and the distance to travel. On each frame the animator writes the interpolated bounds
 * back into the axis's live visible range, so the axis redraws through its normal range listener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

/**
 * Animates the visible range of the axis it is attached to, moving both bounds linearly from the
 * current range to the new one.
 */
public class AxisAnimator implements SceneController, ValueAnimator.AnimatorUpdateListener {
    /**
     * Runs a fraction from 0 to 1, eased by the DecelerateInterpolator set in the constructor, and
     * calls onAnimationUpdate on every frame.
     */
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public AxisCore<?> owner;
    /**
     * Start bounds, plus the distance each bound travels. Going from [0, 10] to [5, 30] gives
     * deltas of 5 and 20, so at fraction 0.5 the range is [2.5, 20].
     */
    public double startMin;
    public double startMax;
    public double deltaMin;
    public double deltaMax;

    public AxisAnimator() {
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(this);
    }

    @Override
    public final void setServiceLocator(AttachContext services) {
        onAttach(services);
    }

    @Override
    public final void reset() {
        onDetach();
    }

    @Override
    public final boolean isInitialized() {
        return owner != null;
    }

    public void onAttach(AttachContext services) {
        owner = Preconditions.cast(services.getService(Axis2.class), AxisCore.class);
    }

    /**
     * The animation is cancelled before owner is cleared, so no later frame writes to an axis this
     * animator has left.
     */
    public void onDetach() {
        animator.cancel();
        owner = null;
    }

    public final boolean isActive() {
        return owner != null;
    }

    public final boolean isRunning() {
        return animator.isRunning();
    }

    /**
     * The start is read from the range as it is now, so a call made during a running animation
     * starts from wherever the range has got to.
     */
    public void startAnimation(MutableSeries checkedRange, long duration) {
        if (!isActive()) {
            return;
        }
        MutableSeries previous = owner.getCurrentRange();
        startMin = previous.getMinAsDouble();
        startMax = previous.getMaxAsDouble();
        deltaMin = checkedRange.getMinAsDouble() - startMin;
        deltaMax = checkedRange.getMaxAsDouble() - startMax;

        animator.setDuration(duration);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        // The bounds are written into the axis's own range object, so each frame fires that
        // range's listener and the axis invalidates itself.
        owner.getCurrentRange().setMinMaxDouble(startMin + deltaMin * fraction, startMax + deltaMax * fraction);
    }
}
