/*
 * Animates six float arrays of a target series as one group. Each array is paired with its own
 * buffer in a fixed order, and saveValues, restoreValues and applyValue all use that order.
 * saveValues and restoreValues copy between each array and its buffer. applyValue passes the
 * animation value, the array and its buffer to blendValues. onValuesChanged fills all six arrays
 * with the current value, and updateValues blends each array only when the target is valid.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

public class SeriesAnimator<T extends FloatValuesSeries3> extends FloatSeriesAnimation<T> {

    /**
     * One buffer per target array: yCoordinates, firstFloatsB, firstFloatsD, y1Coordinates,
     * secondFloatsB and secondFloatsD, in that order.
     */
    public final FloatValues firstValues = new FloatValues();
    public final FloatValues secondValues = new FloatValues();
    public final FloatValues thirdValues = new FloatValues();
    public final FloatValues fourthValues = new FloatValues();
    public final FloatValues fifthValues = new FloatValues();
    public final FloatValues sixthValues = new FloatValues();

    public SeriesAnimator(Class<T> type, double duration, float initialValue) {
        super(type, duration, initialValue);
    }

    @Override
    public void onValuesChanged() {
        float value = getCurrentValue();
        // Every array gets the same value, so all six move together.
        AnimationUtils2.fill(target.yCoordinates, value);
        AnimationUtils2.fill(target.firstFloatsB, value);
        AnimationUtils2.fill(target.firstFloatsD, value);
        AnimationUtils2.fill(target.y1Coordinates, value);
        AnimationUtils2.fill(target.secondFloatsB, value);
        AnimationUtils2.fill(target.secondFloatsD, value);
    }

    @Override
    public void saveValues() {
        // Uses the same six pairs as restoreValues, with the argument order reversed.
        AnimationUtils2.copy(this.firstValues, this.target.yCoordinates);
        AnimationUtils2.copy(this.secondValues, this.target.firstFloatsB);
        AnimationUtils2.copy(this.thirdValues, this.target.firstFloatsD);
        AnimationUtils2.copy(this.fourthValues, this.target.y1Coordinates);
        AnimationUtils2.copy(this.fifthValues, this.target.secondFloatsB);
        AnimationUtils2.copy(this.sixthValues, this.target.secondFloatsD);
    }

    @Override
    public void updateValues() {
        // An invalid target is left untouched.
        if (!this.target.isValid()) {
            return;
        }
        this.blendTo(this.target.yCoordinates);
        this.blendTo(this.target.firstFloatsB);
        this.blendTo(this.target.firstFloatsD);
        this.blendTo(this.target.y1Coordinates);
        this.blendTo(this.target.secondFloatsB);
        this.blendTo(this.target.secondFloatsD);
    }

    @Override
    public void restoreValues() {
        // The base class restores before the six arrays.
        super.restoreValues();
        AnimationUtils2.copy(this.target.yCoordinates, this.firstValues);
        AnimationUtils2.copy(this.target.firstFloatsB, this.secondValues);
        AnimationUtils2.copy(this.target.firstFloatsD, this.thirdValues);
        AnimationUtils2.copy(this.target.y1Coordinates, this.fourthValues);
        AnimationUtils2.copy(this.target.secondFloatsB, this.fifthValues);
        AnimationUtils2.copy(this.target.secondFloatsD, this.sixthValues);
    }

    @Override
    public void applyValue(float value) {
        // Each call blends one array against its paired buffer. If the order of pairs drifts from
        // saveValues or restoreValues, arrays get mixed with the wrong snapshots.
        this.blendValues(value, this.target.yCoordinates, this.firstValues);
        this.blendValues(value, this.target.firstFloatsB, this.secondValues);
        this.blendValues(value, this.target.firstFloatsD, this.thirdValues);
        this.blendValues(value, this.target.y1Coordinates, this.fourthValues);
        this.blendValues(value, this.target.secondFloatsB, this.fifthValues);
        this.blendValues(value, this.target.secondFloatsD, this.sixthValues);
    }
}
