/*
 * Animates float values of a target relative to a base value taken, in onPrepare, from the
 * target's Y scale at the given interval. Subclasses supply onAnimationStart and
 * applyAnimatedValue; onStart and onUpdate call them only while the target reports itself valid.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

public abstract class FloatAnimation<T extends RangeHost> extends SeriesAnimatorBase<T> {
    public final double interval;
    public float baseValue;

    public FloatAnimation(Class<T> type, double interval) {
        super(type);
        this.interval = interval;
    }

    @Override
    public void onPrepare() {
        baseValue = target.getYScale().getRelativeOffset(interval);
    }

    public final float getBaseValue() {
        return baseValue;
    }

    public void applyInterpolation(FloatValues from) {
        float alpha = getProgress();

        float[] values = from.getItemsArray();
        int count = from.size();

        for (int i = 0; i < count; i++) {
            float newValue = values[i];
            // Moves each value from baseValue toward itself by progress: base 0, value 10 and
            // progress 0.25 give 2.5.
            values[i] = baseValue + (newValue - baseValue) * alpha;
        }
    }

    public void applyDelta(float alpha, FloatValues to, FloatValues from) {
        float[] toValues = to.getItemsArray();
        // Counts from's size but writes into to, so to must be at least as long as from.
        int count = from.size();

        for (int i = 0; i < count; i++) {
            float delta = from.get(i);
            float value = delta - baseValue;

            // Adds the value's offset from base, scaled: to 5, from 8, base 2 and alpha 0.5 give 5
            // + 3 = 8.
            value = toValues[i] + value * alpha;

            toValues[i] = value;
        }
    }

    public abstract void applyAnimatedValue(float value);
    public abstract void onAnimationStart();

    @Override
    public final void onStart() {
        super.onStart();

        if (!target.isValid()) {
            return;
        }

        onAnimationStart();
    }

    @Override
    public final void onUpdate() {
        if (!target.isValid()) {
            return;
        }

        applyAnimatedValue(getAnimatedValue());
    }
}
