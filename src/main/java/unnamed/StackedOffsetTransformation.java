/*
 * Extends the series scale animation to the stack bottoms in target.baseCoordinates, so each step
 * the superclass performs on the tops is repeated on the bottoms. Every override calls super first
 * and then does the same step for baseCoordinates. Starting the animation fills the bottoms with
 * the base value, so the whole stack starts collapsed onto it.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * The scale animation of a stacked series: it scales the tops from the base value as
 * FloatValuesSeries does, and the stack bottoms (baseCoordinates) alike, so a stack grows as one.
 */
public class StackedOffsetTransformation<T extends OffsetFloatSeries> extends FloatValuesSeries<T> {
    /**
     * Holds the bottoms captured by saveValues; restoreValues copies them back.
     */
    public final FloatValues baseValues = new FloatValues();

    public StackedOffsetTransformation(Class<T> seriesType, double duration) {
        super(seriesType, duration);
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        AnimationUtils2.fill(target.baseCoordinates, getBaseValue());
    }

    @Override
    public void saveValues() {
        super.saveValues();
        AnimationUtils2.copy(baseValues, target.baseCoordinates);
    }

    @Override
    public void updateValues() {
        super.updateValues();
        if (target.isValid()) {
            applyInterpolation(target.baseCoordinates);
        }
    }

    @Override
    public void restoreValues() {
        super.restoreValues();
        AnimationUtils2.copy(target.baseCoordinates, baseValues);
    }

    @Override
    public void applyAnimatedValue(float value) {
        super.applyAnimatedValue(value);
        // The bottoms are derived from baseValues, so saveValues must run before this; otherwise
        // it works from whatever baseValues last held.
        applyDelta(value, target.baseCoordinates, baseValues);
    }
}
