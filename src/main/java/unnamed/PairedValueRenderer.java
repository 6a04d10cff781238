/*
 * Animates a series' two coordinate arrays together: yCoordinates is paired with uValues and
 * y1Coordinates with vValues. saveValues snapshots the arrays, applyValue blends each array with
 * its snapshot by the animation value, restoreValues writes the snapshots back after the base
 * restore, and onValuesChanged fills both arrays with the current value.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

public class PairedValueRenderer<T extends OverlayRenderPassData> extends FloatSeriesAnimation<T> {
    /**
     * A snapshot of the series' values. restoreValues and saveValues exchange data with the
     * series in opposite directions.
     */
    public final FloatValues uValues = new FloatValues();
    /**
     * Paired with y1Coordinates, as uValues is with yCoordinates; all four methods must keep the
     * same pairing.
     */
    public final FloatValues vValues = new FloatValues();

    public PairedValueRenderer(Class<T> clazz, double duration, float range) {
        super(clazz, duration, range);
    }

    @Override
    public void onValuesChanged() {
        float value = getCurrentValue();
        AnimationUtils2.fill(this.target.y1Coordinates, value);
        AnimationUtils2.fill(this.target.yCoordinates, value);
    }

    @Override
    public void saveValues() {
        // copy takes the destination first, so here the snapshots receive the series' values.
        AnimationUtils2.copy(this.vValues, this.target.y1Coordinates);
        AnimationUtils2.copy(this.uValues, this.target.yCoordinates);
    }

    @Override
    public void updateValues() {
        OverlayRenderPassData series = this.target;
        // Both arrays are blended only while the series reports valid.
        if (series.isValid()) {
            blendTo(series.yCoordinates);
            blendTo(series.y1Coordinates);
        }
    }

    @Override
    public void restoreValues() {
        // The base class restores first, then both arrays are overwritten from the snapshots.
        super.restoreValues();
        AnimationUtils2.copy(this.target.y1Coordinates, this.vValues);
        AnimationUtils2.copy(this.target.yCoordinates, this.uValues);
    }

    @Override
    public void applyValue(float value) {
        blendValues(value, this.target.yCoordinates, this.uValues);
        blendValues(value, this.target.y1Coordinates, this.vValues);
    }
}
