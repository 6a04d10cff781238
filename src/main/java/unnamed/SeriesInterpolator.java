/*
 * Animates an overlay pass's two coordinate arrays together. It saves copies before the animation,
 * resets both arrays to the base value at start, and copies the saved values back on restore.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * Animates two value arrays together. uValues mirrors yCoordinates and vValues mirrors y1Coordinates.
 */
public class SeriesInterpolator<T extends OverlayRenderPassData> extends FloatAnimation<T> {

    public final FloatValues uValues = new FloatValues();
    public final FloatValues vValues = new FloatValues();

    public SeriesInterpolator(Class<T> clazz, double duration) {
        super(clazz, duration);
    }

    @Override
    public void onAnimationStart() {
        final float baseValue = getBaseValue();
        AnimationUtils2.fill(target.y1Coordinates, baseValue);
        AnimationUtils2.fill(target.yCoordinates, baseValue);
    }

    @Override
    public void saveValues() {
        AnimationUtils2.copy(vValues, target.y1Coordinates);
        AnimationUtils2.copy(uValues, target.yCoordinates);
    }

    @Override
    public void updateValues() {
        // A pass that is not valid is left untouched for this frame.
        if (!target.isValid()) {
            return;
        }

        applyInterpolation(target.yCoordinates);
        applyInterpolation(target.y1Coordinates);
    }

    @Override
    public void restoreValues() {
        // The base restore runs before the saved arrays are copied back.
        super.restoreValues();

        AnimationUtils2.copy(target.y1Coordinates, vValues);
        AnimationUtils2.copy(target.yCoordinates, uValues);
    }

    @Override
    public void applyAnimatedValue(float value) {
        // The same animated value drives both arrays, each against its own saved copy.
        applyDelta(value, target.yCoordinates, uValues);
        applyDelta(value, target.y1Coordinates, vValues);
    }
}
