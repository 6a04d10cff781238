package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * Animates both value arrays of a paired series together, keeping u and v in step.
 */
public class PairedValueRenderer<T extends PairedSeries> extends FloatSeriesAnimation<T> {
    /**
     * A snapshot of the series' values. captureStartValue and backupRange exchange data with the
     * series in opposite directions.
     */
    public final FloatValues uValues = new FloatValues();
    public final FloatValues vValues = new FloatValues();

    public PairedValueRenderer(Class<T> clazz, double duration, float range) {
        super(clazz, duration, range);
    }

    @Override
    public void onValuesChanged() {
        float value = getCurrentValue();
        AnimationUtils2.scale(this.series.vValues, value);
        AnimationUtils2.scale(this.series.uValues, value);
    }

    @Override
    public void backupRange() {
        AnimationUtils2.copy(this.vValues, this.series.vValues);
        AnimationUtils2.copy(this.uValues, this.series.uValues);
    }

    /**
     * Skipped when the series has no values, so an empty series is left unchanged.
     */
    @Override
    public void validateRange() {
        PairedSeries series = this.series;
        if (series.hasValues()) {
            blendTo(series.uValues);
            blendTo(series.vValues);
        }
    }

    @Override
    public void captureStartValue() {
        super.captureStartValue();
        AnimationUtils2.copy(this.series.vValues, this.vValues);
        AnimationUtils2.copy(this.series.uValues, this.uValues);
    }

    @Override
    public void applyValue(float value) {
        blendValues(value, this.series.uValues, this.uValues);
        blendValues(value, this.series.vValues, this.vValues);
    }
}
