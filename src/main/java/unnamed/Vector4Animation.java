/*
 * Animates the four coordinate buffers of OHLC render-pass data as one unit. onAnimationStart
 * fills every buffer with the base value, saveValues copies the current buffers into the four
 * stores, updateValues interpolates each buffer in place, restoreValues puts the saved copies
 * back, and applyAnimatedValue applies the delta for t to each buffer against its saved copy.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * Animates all four float buffers of the target. Saved values pair by position: uValues with
 * openCoordinates, vValues with highCoordinates, wValues with lowCoordinates, xValues with closeCoordinates.
 */
public class Vector4Animation<T extends OhlcRenderPassData> extends FloatAnimation<T> {

    public final FloatValues uValues = new FloatValues();
    public final FloatValues vValues = new FloatValues();
    public final FloatValues wValues = new FloatValues();
    public final FloatValues xValues = new FloatValues();

    public Vector4Animation(Class<T> targetType, double duration) {
        super(targetType, duration);
    }

    @Override
    public void onAnimationStart() {
        // One base value is read once and used for all four buffers.
        final float baseValue = getBaseValue();

        AnimationUtils2.fill(target.openCoordinates, baseValue);
        AnimationUtils2.fill(target.highCoordinates, baseValue);
        AnimationUtils2.fill(target.lowCoordinates, baseValue);
        AnimationUtils2.fill(target.closeCoordinates, baseValue);
    }

    @Override
    public void saveValues() {
        AnimationUtils2.copy(uValues, target.openCoordinates);
        AnimationUtils2.copy(vValues, target.highCoordinates);
        AnimationUtils2.copy(wValues, target.lowCoordinates);
        AnimationUtils2.copy(xValues, target.closeCoordinates);
    }

    @Override
    public void updateValues() {
        // An invalid target leaves all four buffers unchanged.
        if (!target.isValid())
            return;

        applyInterpolation(this.target.openCoordinates);
        applyInterpolation(this.target.highCoordinates);
        applyInterpolation(this.target.lowCoordinates);
        applyInterpolation(this.target.closeCoordinates);
    }

    @Override
    public void restoreValues() {
        // The base-class restore runs first, then the saved copies overwrite the four buffers.
        super.restoreValues();

        AnimationUtils2.copy(target.openCoordinates, uValues);
        AnimationUtils2.copy(target.highCoordinates, vValues);
        AnimationUtils2.copy(target.lowCoordinates, wValues);
        AnimationUtils2.copy(target.closeCoordinates, xValues);
    }

    @Override
    public void applyAnimatedValue(float t) {
        applyDelta(t, target.openCoordinates, uValues);
        applyDelta(t, target.highCoordinates, vValues);
        applyDelta(t, target.lowCoordinates, wValues);
        applyDelta(t, target.closeCoordinates, xValues);
    }
}
