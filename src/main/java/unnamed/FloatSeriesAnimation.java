/*
 * Animates float series values from a baseline toward their targets, with each item starting at a
 * staggered point. onPrepare sets currentValue to the y-scale's relative offset of scale. Item i
 * begins moving at progress (1 - transitionFraction) * i / size and needs transitionFraction more
 * progress to reach its target. blendTo overwrites the values in place with an absolute blend,
 * while blendValues adds only the step made since progress - lag. onUpdate and onStart do nothing
 * while the target reports it is invalid; applyValue and onValuesChanged are hooks for subclasses.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

public abstract class FloatSeriesAnimation<T extends RangeHost> extends SeriesAnimatorBase<T> {
    public final float transitionFraction;
    public final double scale;
    public float currentValue;

    public FloatSeriesAnimation(Class<T> cls, double scale, float transitionFraction) {
        super(cls);
        this.scale = scale;
        this.transitionFraction = transitionFraction;
    }

    public void applyValue(float f) {
    }

    public void onValuesChanged() {
    }

    public void blendTo(FloatValues floatValues) {
        float progress = getProgress();
        float[] array = floatValues.getItemsArray();
        int size = floatValues.size();
        int index = 0;
        while (index < size) {
            float remaining = 1.0f - this.transitionFraction;
            // Example: with transitionFraction 0.5 and size 4, the starts are 0, 0.125, 0.25 and
            // 0.375. At progress 0.3, item 1 gets weight (0.3 - 0.125) / 0.5 = 0.35.
            float start = (remaining * index) / size;
            if (start > progress) {
                // Items whose start lies past the current progress are held at the baseline.
                array[index] = this.currentValue;
            } else {
                float elapsed = progress - start;
                float transitionFraction = this.transitionFraction;
                float weight = elapsed / transitionFraction;
                if (weight > 1.0f) {
                    weight = 1.0f;
                }
                float value = array[index];
                float current = this.currentValue;
                array[index] = current + ((value - current) * weight);
            }
            index++;
        }
    }

    public void blendValues(float lag, FloatValues values, FloatValues targetValues) {
        float progress = getProgress();
        float[] array = values.getItemsArray();
        // The item count comes from targetValues, so values must hold at least that many items.
        int size = targetValues.size();
        for (int i = 0; i < size; i++) {
            float fraction = this.transitionFraction;
            float start = (1.0f - fraction) * i / size;
            if (start <= progress) {
                float laggedProgress = progress - lag;
                float laggedElapsed = laggedProgress - start;
                if (laggedElapsed < 0.0f) {
                    laggedElapsed = 0.0f;
                }
                float lower = laggedElapsed / fraction;
                if (lower > 1.0f) {
                    lower = 1.0f;
                }
                float upper = (progress - start) / fraction;
                if (upper > 1.0f) {
                    upper = 1.0f;
                }
                // Adds the share of the full move (target - currentValue) that lies between the
                // lagged progress and the current progress. Calls whose lag equals each progress
                // step therefore add up to the full move.
                array[i] = array[i] + ((targetValues.get(i) - this.currentValue) * (upper - lower));
            }
        }
    }

    public final float getCurrentValue() {
        return this.currentValue;
    }

    @Override
    public final void onUpdate() {
        if (!((RangeHost) target).isValid()) {
            return;
        }
        applyValue(getAnimatedValue());
    }

    @Override
    public void onPrepare() {
        RangeHost series = (RangeHost) this.target;
        double d = this.scale;
        // Sets the baseline that every blend starts from, so this must run before blendTo or
        // blendValues.
        this.currentValue = series.getYScale().getRelativeOffset(d);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!((RangeHost) target).isValid()) {
            return;
        }
        onValuesChanged();
    }
}
