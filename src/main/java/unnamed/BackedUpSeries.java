package unnamed;

import com.ixvevio.core.model.FloatValues;

public class BackedUpSeries<T extends AnimatableSeries> extends SeriesAnimationBase<T> {

    /**
     * Snapshot of the series values taken by captureStartValue; restoreStartValue copies it back.
     */
    public final FloatValues backupValues;

    public BackedUpSeries(Class<T> seriesType, double interpolationFactor, final float startValue) {
        super(seriesType, interpolationFactor, startValue);

        this.backupValues = new FloatValues();
    }

    @Override
    public void onValuesChanged() {
        super.onValuesChanged();

        float scaleFactor = getCurrentValue();

        // Scales the series values in place by the current animation value.
        FloatValuesUtil.scaleValues(series.values, scaleFactor);
    }

    @Override
    public void restoreStartValue() {
        super.restoreStartValue();

        FloatValuesUtil.copyValues(backupValues, series.values);
    }

    @Override
    public void resetToTarget() {
        super.resetToTarget();

        blendTo(series.values);
    }


    @Override
    public void captureStartValue() {
        super.captureStartValue();

        FloatValuesUtil.copyValues(series.values, backupValues);
    }

    @Override
    public void applyValue(float currentValue) {
        super.applyValue(currentValue);

        // Each frame blends from backupValues, so captureStartValue must run before animation
        // starts.
        blendValues(currentValue, series.values, backupValues);
    }
}
