package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * Six buffers hold copies of the series arrays in pairs: savedR/startX, savedW/startY,
 * savedY/startZ, savedT/endX, savedA/endY and savedC/endZ.
 */
public class SeriesAnimation3D<T extends FloatValuesSeries3> extends ScaleAnimationBase<T> {

    public final FloatValues savedR = new FloatValues();
    public final FloatValues savedW = new FloatValues();
    public final FloatValues savedY = new FloatValues();
    public final FloatValues savedT = new FloatValues();
    public final FloatValues savedA = new FloatValues();
    public final FloatValues savedC = new FloatValues();

    public SeriesAnimation3D(Class<T> seriesClass, float position) {
        super(seriesClass, position);
    }

    @Override
    public void onAnimate() {
        // The negated scale factor is applied to all six arrays alike.
        final float position1 = -getScaleFactor();
        AnimationUtils2.offset(target.startX, position1);
        AnimationUtils2.offset(target.startY, position1);
        AnimationUtils2.offset(target.startZ, position1);
        AnimationUtils2.offset(target.endX, position1);
        AnimationUtils2.offset(target.endY, position1);
        AnimationUtils2.offset(target.endZ, position1);
    }

    @Override
    public void saveValues() {
        AnimationUtils2.copy(savedR, target.startX);
        AnimationUtils2.copy(savedW, target.startY);
        AnimationUtils2.copy(savedY, target.startZ);
        AnimationUtils2.copy(savedT, target.endX);
        AnimationUtils2.copy(savedA, target.endY);
        AnimationUtils2.copy(savedC, target.endZ);
    }

    @Override
    public void updateValues() {
        // A series without data is left as it is.
        if (!target.isValid())
            return;
        applyInverseScale(target.startX);
        applyInverseScale(target.startY);
        applyInverseScale(target.startZ);
        applyInverseScale(target.endX);
        applyInverseScale(target.endY);
        applyInverseScale(target.endZ);
    }

    @Override
    public void restoreValues() {
        // Keep these pairs the same as in saveStartValues, or the axes get swapped on restore.
        AnimationUtils2.copy(target.startX, savedR);
        AnimationUtils2.copy(target.startY, savedW);
        AnimationUtils2.copy(target.startZ, savedY);
        AnimationUtils2.copy(target.endX, savedT);
        AnimationUtils2.copy(target.endY, savedA);
        AnimationUtils2.copy(target.endZ, savedC);
    }

    @Override
    public void applyValue(float position1) {
        applyScale(position1, target.startX, savedR);
        applyScale(position1, target.startY, savedW);
        applyScale(position1, target.startZ, savedY);
        applyScale(position1, target.endX, savedT);
        applyScale(position1, target.endY, savedA);
        applyScale(position1, target.endZ, savedC);
    }
}
