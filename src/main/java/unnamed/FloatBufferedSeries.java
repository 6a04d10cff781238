/*
 * Animation over a target's yCoordinates that keeps a copy in bufferValues. saveValues fills the
 * copy, onAnimate and applyValue change the coordinates, and restoreValues puts the saved values
 * back.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

public class FloatBufferedSeries<T extends ItemState> extends ScaleAnimationBase<T> {

    /**
     * Holds a copy of target.yCoordinates. saveValues and restoreValues copy in opposite directions
     * between the two.
     */
    public final FloatValues bufferValues = new FloatValues();

    public FloatBufferedSeries(Class<T> seriesType, float shift) {
        super(seriesType, shift);
    }

    @Override
    public void onAnimate() {
        // The scale factor is negated before it is applied as an offset.
        float shift = -getScaleFactor();

        AnimationUtils2.offset(target.yCoordinates, shift);
    }

    @Override
    public void saveValues() {
        AnimationUtils2.copy(bufferValues, target.yCoordinates);
    }

    @Override
    public void updateValues() {
        // updateValues does nothing while the target's data is invalid.
        if(!target.isValid()) {
            return;
        }

        applyInverseScale(target.yCoordinates);
    }

    @Override
    public void restoreValues() {
        AnimationUtils2.copy(target.yCoordinates, bufferValues);
    }

    @Override
    public void applyValue(float start) {
        // The saved copy in bufferValues is passed along with the live coordinates, so saveValues
        // must run first.
        applyScale(start, target.yCoordinates, bufferValues);
    }
}
