package unnamed;

import com.ixvevio.core.model.FloatValues;

public class BackedUpSeries<T extends ItemState> extends FloatSeriesAnimation<T> {

    /**
     * Snapshot of the series values taken by saveValues; restoreValues copies it back.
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

        // Every series value starts at the current animation value.
        AnimationUtils2.fill(target.yCoordinates, scaleFactor);
    }

    @Override
    public void saveValues() {
        super.saveValues();

        AnimationUtils2.copy(backupValues, target.yCoordinates);
    }

    @Override
    public void updateValues() {
        super.updateValues();

        blendTo(target.yCoordinates);
    }


    @Override
    public void restoreValues() {
        super.restoreValues();

        AnimationUtils2.copy(target.yCoordinates, backupValues);
    }

    @Override
    public void applyValue(float currentValue) {
        super.applyValue(currentValue);

        // Each frame blends from backupValues, so saveValues must run before animation
        // starts.
        blendValues(currentValue, target.yCoordinates, backupValues);
    }
}
