/*
 * Animates the six y arrays of a FloatValuesSeries3 band under ScaleAnimationBase. saveValues
 * snapshots each target array into its buffer, applyValue passes each array and its snapshot to
 * applyScale, and restoreValues copies the snapshots back. saveValues must therefore run before
 * applyValue or restoreValues for the buffers to hold data. onAnimate and updateValues change the
 * target arrays in place without the buffers.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * Six buffers hold copies of the spline band's y arrays in pairs: savedR/yCoordinates,
 * savedW/firstFloatsB, savedY/firstFloatsD, savedT/y1Coordinates, savedA/secondFloatsB and
 * savedC/secondFloatsD.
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
        // Each array gets the negated scale factor; for example a factor of 0.25 passes -0.25 to
        // offset for all six.
        final float position1 = -getScaleFactor();
        AnimationUtils2.offset(target.yCoordinates, position1);
        AnimationUtils2.offset(target.firstFloatsB, position1);
        AnimationUtils2.offset(target.firstFloatsD, position1);
        AnimationUtils2.offset(target.y1Coordinates, position1);
        AnimationUtils2.offset(target.secondFloatsB, position1);
        AnimationUtils2.offset(target.secondFloatsD, position1);
    }

    @Override
    public void saveValues() {
        AnimationUtils2.copy(savedR, target.yCoordinates);
        AnimationUtils2.copy(savedW, target.firstFloatsB);
        AnimationUtils2.copy(savedY, target.firstFloatsD);
        AnimationUtils2.copy(savedT, target.y1Coordinates);
        AnimationUtils2.copy(savedA, target.secondFloatsB);
        AnimationUtils2.copy(savedC, target.secondFloatsD);
    }

    @Override
    public void updateValues() {
        // An invalid target is left as it is.
        if (!target.isValid())
            return;
        applyInverseScale(target.yCoordinates);
        applyInverseScale(target.firstFloatsB);
        applyInverseScale(target.firstFloatsD);
        applyInverseScale(target.y1Coordinates);
        applyInverseScale(target.secondFloatsB);
        applyInverseScale(target.secondFloatsD);
    }

    @Override
    public void restoreValues() {
        AnimationUtils2.copy(target.yCoordinates, savedR);
        AnimationUtils2.copy(target.firstFloatsB, savedW);
        AnimationUtils2.copy(target.firstFloatsD, savedY);
        AnimationUtils2.copy(target.y1Coordinates, savedT);
        AnimationUtils2.copy(target.secondFloatsB, savedA);
        AnimationUtils2.copy(target.secondFloatsD, savedC);
    }

    @Override
    public void applyValue(float position1) {
        // All six arrays get the same position, so they move in step.
        applyScale(position1, target.yCoordinates, savedR);
        applyScale(position1, target.firstFloatsB, savedW);
        applyScale(position1, target.firstFloatsD, savedY);
        applyScale(position1, target.y1Coordinates, savedT);
        applyScale(position1, target.secondFloatsB, savedA);
        applyScale(position1, target.secondFloatsD, savedC);
    }
}
