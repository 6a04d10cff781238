package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * Animates all four float buffers of the target. Saved values pair by position: uValues with
 * xFloats, vValues with yFloats, wValues with zFloats, xValues with wFloats.
 */
public class Vector4Animation<T extends ChartSeriesBuffers> extends FloatAnimation<T> {

    public final FloatValues uValues = new FloatValues();
    public final FloatValues vValues = new FloatValues();
    public final FloatValues wValues = new FloatValues();
    public final FloatValues xValues = new FloatValues();

    public Vector4Animation(Class<T> targetType, double duration) {
        super(targetType, duration);
    }

    @Override
    public void onAnimationStart() {
        // Every element of all four buffers starts at the same base value.
        final float baseValue = getBaseValue();

        AnimationUtils2.fill(target.xFloats, baseValue);
        AnimationUtils2.fill(target.yFloats, baseValue);
        AnimationUtils2.fill(target.zFloats, baseValue);
        AnimationUtils2.fill(target.wFloats, baseValue);
    }

    @Override
    public void saveValues() {
        AnimationUtils2.copy(uValues, target.xFloats);
        AnimationUtils2.copy(vValues, target.yFloats);
        AnimationUtils2.copy(wValues, target.zFloats);
        AnimationUtils2.copy(xValues, target.wFloats);
    }

    @Override
    public void updateValues() {
        // When the target has no data, nothing is interpolated.
        if (!target.isValid())
            return;

        applyInterpolation(this.target.xFloats);
        applyInterpolation(this.target.yFloats);
        applyInterpolation(this.target.zFloats);
        applyInterpolation(this.target.wFloats);
    }

    @Override
    public void restoreValues() {
        // The saved values are written back only after the base class has applied its own values.
        super.restoreValues();

        AnimationUtils2.copy(target.xFloats, uValues);
        AnimationUtils2.copy(target.yFloats, vValues);
        AnimationUtils2.copy(target.zFloats, wValues);
        AnimationUtils2.copy(target.wFloats, xValues);
    }

    @Override
    public void applyAnimatedValue(float t) {
        applyDelta(t, target.xFloats, uValues);
        applyDelta(t, target.yFloats, vValues);
        applyDelta(t, target.zFloats, wValues);
        applyDelta(t, target.wFloats, xValues);
    }
}
