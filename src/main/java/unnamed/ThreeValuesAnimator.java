package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * Adds a third value set to the base animator. values3 holds the saved target, and the bubble sizes
 * follow the same save, update, restore and interpolate steps.
 */
public class ThreeValuesAnimator<T extends XyzRenderPassData> extends FloatValuesSeries<T> {
    public final FloatValues values3;

    public ThreeValuesAnimator(final Class<T> clazz, final double duration) {
        super(clazz, duration);
        this.values3 = new FloatValues();
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        // The sizes are zeroed at start, so interpolation toward values3 begins from 0.
        AnimationUtils2.fill(((XyzRenderPassData)this.target).sizes, 0.0f);
    }

    @Override
    public void saveValues() {
        super.saveValues();
        AnimationUtils2.copy(this.values3, ((XyzRenderPassData)this.target).sizes);
    }

    @Override
    public void updateValues() {
        super.updateValues();
        this.applyInterpolation(((XyzRenderPassData)this.target).sizes);
    }

    @Override
    public void restoreValues() {
        super.restoreValues();
        AnimationUtils2.copy(((XyzRenderPassData)this.target).sizes, this.values3);
    }

    @Override
    public void applyAnimatedValue(final float fraction) {
        super.applyAnimatedValue(fraction);
        // Runs after the base values so all sets reach the same fraction.
        AnimationUtils2.interpolate(((XyzRenderPassData)this.target).sizes, this.values3, fraction);
    }
}
