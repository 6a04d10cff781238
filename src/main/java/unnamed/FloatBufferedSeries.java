package unnamed;

import com.ixvevio.core.model.FloatValues;

public class FloatBufferedSeries<T extends FloatSeries> extends ScaleAnimationBase<T> {

    /**
     * Holds a copy of target.values. saveBuffer and restoreBuffer copy in opposite directions
     * between the two.
     */
    public final FloatValues bufferValues = new FloatValues();

    public FloatBufferedSeries(Class<T> seriesType, float shift) {
        super(seriesType, shift);
    }

    @Override
    public void onAnimate() {
        // Values are shifted by the negated scale factor.
        float shift = -getScaleFactor();

        AnimationUtils2.shift(target.values, shift);
    }

    @Override
    public void restoreBuffer() {
        AnimationUtils2.copyValues(bufferValues, target.values);
    }

    @Override
    public void refreshIfValid() {
        // Invalid targets are left untouched.
        if(!target.isValid()) {
            return;
        }

        applyInverseScale(target.values);
    }

    @Override
    public void saveBuffer() {
        AnimationUtils2.copyValues(target.values, bufferValues);
    }

    @Override
    public void scaleValues(float start) {
        applyScale(start, target.values, bufferValues);
    }
}
