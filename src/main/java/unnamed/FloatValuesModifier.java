/*
 * Extends a float-values animation so it also animates target.y1Coordinates, alongside what the
 * base series animates. Each override runs the base step first, then repeats it for y1: fill with
 * the base value at start, snapshot into values2, interpolate, restore, and apply the animated
 * delta. values2 holds y1 data only after saveValues, and both applyAnimatedValue and
 * restoreValues read it.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

public class FloatValuesModifier<T extends OverlayRenderPassData> extends FloatValuesSeries<T> {
    /**
     * Holds the values captured before animating. restoreValues writes them back, and applyDelta
     * interpolates target.y1Coordinates against them.
     */
    public final FloatValues values2 = new FloatValues();

    public FloatValuesModifier(Class<T> targetType, double animationDuration) {
        super(targetType, animationDuration);
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        AnimationUtils2.fill(target.y1Coordinates, getBaseValue());
    }

    @Override
    public void saveValues() {
        super.saveValues();
        AnimationUtils2.copy(values2, target.y1Coordinates);
    }

    @Override
    public void updateValues() {
        super.updateValues();
        applyInterpolation(target.y1Coordinates);
    }

    @Override
    public void restoreValues() {
        super.restoreValues();
        AnimationUtils2.copy(target.y1Coordinates, values2);
    }

    @Override
    public void applyAnimatedValue(float value) {
        super.applyAnimatedValue(value);
        applyDelta(value, target.y1Coordinates, values2);
    }
}
