/*
 * Animates an axis range between two states. It interpolates the exponents of the logarithm base
 * that the owner supplies, rather than the values themselves. startAnimation records the starting
 * exponents and their deltas, and each animator frame raises the base to the interpolated
 * exponents and writes the result into the owner's current range.
 */
package unnamed;

import android.animation.ValueAnimator;

public class LogAxisAnimator extends AxisAnimator {
    public DoubleValued logAxis;
    /**
     * startX and startY hold toLog of the old minimum and maximum. deltaX and deltaY hold the
     * change to the new ones.
     */
    public double startX;
    public double startY;

    public double deltaX;
    public double deltaY;

    @Override
    public void onDetach() {
        super.onDetach();
        logAxis = null;
    }

    @Override
    public void onAttach(AttachContext services) {
        super.onAttach(services);
        // The owner must supply the logarithm base through DoubleValued. Both toLog and toLinear
        // read it through this field, which is null after onDetach.
        logAxis = Preconditions.cast(owner, DoubleValued.class);
    }

    @Override
    public void startAnimation(MutableSeries checkedRange, long duration) {
        if (!isActive()) {
            return;
        }
        MutableSeries previous = owner.getCurrentRange();
        double previousMin = previous.getMinAsDouble();
        double previousMax = previous.getMaxAsDouble();
        // The start is read from the owner's live range, so a new animation continues from
        // wherever a running one has reached.
        this.startX = toLog(previousMin);
        this.startY = toLog(previousMax);

        double newMin = checkedRange.getMinAsDouble();
        double newMax = checkedRange.getMaxAsDouble();

        this.deltaX = toLog(newMin) - startX;
        this.deltaY = toLog(newMax) - startY;

        animator.setDuration(duration);
        animator.start();
    }

    public final double toLinear(double logValue) {
        return Math.pow(logAxis.getValue(), logValue);
    }

    public final double toLog(double linearValue) {
        return MathHelper.log(linearValue, logAxis.getValue());
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();

        // Example with base 10: startX 0, deltaX 2 and fraction 0.5 give 10^1 = 10, which is the
        // geometric midpoint of 1 and 100.
        double min = toLinear(startX + deltaX * fraction);
        double max = toLinear(startY + deltaY * fraction);
        owner.getCurrentRange().setMinMaxDouble(min, max);
    }
}
