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
        FloatValuesOps.applyInverseScale(series.startX, position1);
        FloatValuesOps.applyInverseScale(series.startY, position1);
        FloatValuesOps.applyInverseScale(series.startZ, position1);
        FloatValuesOps.applyInverseScale(series.endX, position1);
        FloatValuesOps.applyInverseScale(series.endY, position1);
        FloatValuesOps.applyInverseScale(series.endZ, position1);
    }

    @Override
    public void saveStartValues() {
        FloatValuesOps.copy(savedR, series.startX);
        FloatValuesOps.copy(savedW, series.startY);
        FloatValuesOps.copy(savedY, series.startZ);
        FloatValuesOps.copy(savedT, series.endX);
        FloatValuesOps.copy(savedA, series.endY);
        FloatValuesOps.copy(savedC, series.endZ);
    }

    @Override
    public void resetValues() {
        // A series without data is left as it is.
        if (!series.hasData())
            return;
        resetSeriesValues(series.startX);
        resetSeriesValues(series.startY);
        resetSeriesValues(series.startZ);
        resetSeriesValues(series.endX);
        resetSeriesValues(series.endY);
        resetSeriesValues(series.endZ);
    }

    @Override
    public void restoreValues() {
        // Keep these pairs the same as in saveStartValues, or the axes get swapped on restore.
        FloatValuesOps.copy(series.startX, savedR);
        FloatValuesOps.copy(series.startY, savedW);
        FloatValuesOps.copy(series.startZ, savedY);
        FloatValuesOps.copy(series.endX, savedT);
        FloatValuesOps.copy(series.endY, savedA);
        FloatValuesOps.copy(series.endZ, savedC);
    }

    @Override
    public void interpolate(float position1) {
        applyScale(position1, series.startX, savedR);
        applyScale(position1, series.startY, savedW);
        applyScale(position1, series.startZ, savedY);
        applyScale(position1, series.endX, savedT);
        applyScale(position1, series.endY, savedA);
        applyScale(position1, series.endZ, savedC);
    }
}
