package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * Animates the six float arrays of the series together, each with its own saved buffer. The
 * buffer-to-array pairing must stay identical in every method below, or values get mixed between
 * arrays.
 */
public class SeriesAnimator<T extends FloatValuesSeries3> extends FloatSeriesAnimation<T> {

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
        // Sets every element of all six arrays to the single current animation value.
        float value = getCurrentValue();
        AnimationUtils2.fill(series.primaryValues, value);
        AnimationUtils2.fill(series.firstFloatsB, value);
        AnimationUtils2.fill(series.firstFloatsD, value);
        AnimationUtils2.fill(series.tertiaryValues, value);
        AnimationUtils2.fill(series.secondFloatsB, value);
        AnimationUtils2.fill(series.secondFloatsD, value);
    }

    @Override
    public void captureValues() {
        // Uses the same six pairs as captureStartValue, with the argument order reversed.
        AnimationUtils2.copy(this.firstValues, this.series.primaryValues);
        AnimationUtils2.copy(this.secondValues, this.series.firstFloatsB);
        AnimationUtils2.copy(this.thirdValues, this.series.firstFloatsD);
        AnimationUtils2.copy(this.fourthValues, this.series.tertiaryValues);
        AnimationUtils2.copy(this.fifthValues, this.series.secondFloatsB);
        AnimationUtils2.copy(this.sixthValues, this.series.secondFloatsD);
    }

    @Override
    public void updateValues() {
        // Before the series is ready, nothing is blended and the arrays keep their contents.
        if (!this.series.isReady()) {
            return;
        }
        this.blendTo(this.series.primaryValues);
        this.blendTo(this.series.firstFloatsB);
        this.blendTo(this.series.firstFloatsD);
        this.blendTo(this.series.tertiaryValues);
        this.blendTo(this.series.secondFloatsB);
        this.blendTo(this.series.secondFloatsD);
    }

    @Override
    public void captureStartValue() {
        // Base class state is captured before the six arrays.
        super.captureStartValue();
        AnimationUtils2.copy(this.series.primaryValues, this.firstValues);
        AnimationUtils2.copy(this.series.firstFloatsB, this.secondValues);
        AnimationUtils2.copy(this.series.firstFloatsD, this.thirdValues);
        AnimationUtils2.copy(this.series.tertiaryValues, this.fourthValues);
        AnimationUtils2.copy(this.series.secondFloatsB, this.fifthValues);
        AnimationUtils2.copy(this.series.secondFloatsD, this.sixthValues);
    }

    @Override
    public void applyValue(float value) {
        // Each array is blended only with its own buffer, weighted by value.
        this.blendValues(value, this.series.primaryValues, this.firstValues);
        this.blendValues(value, this.series.firstFloatsB, this.secondValues);
        this.blendValues(value, this.series.firstFloatsD, this.thirdValues);
        this.blendValues(value, this.series.tertiaryValues, this.fourthValues);
        this.blendValues(value, this.series.secondFloatsB, this.fifthValues);
        this.blendValues(value, this.series.secondFloatsD, this.sixthValues);
    }
}
