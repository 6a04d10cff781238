/*
 * Colours each point of a 3D series by its position. fillColorValues walks the XYZ data series in
 * index order and lets the subclass's drawPointAt append one colour per point. fillValues then
 * gives every point the default scale.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.Arrays;

/**
 * Base of the point metadata of a 3D series that colours each point by where it lies: each point
 * of the series' XYZ data series takes the colour drawPointAt adds for its X, Y and Z values, and
 * keeps the series' own size.
 */
public abstract class PositionPaletteBase<T extends ChartSurface2> extends ColoredSeries<T> implements ScaleMetadataProvider {

    public PositionPaletteBase(Class<T> seriesType) {
        super(seriesType);
    }

    /**
     * Adds the colour of the point at the given X, Y and Z values to the colours.
     */
    public abstract void drawPointAt(IntegerValues colorValues, float x, float y, float z);

    @Override
    public void fillColorValues(IntegerValues colorValues, int defaultColor) {
        // The cast throws ClassCastException if the series holds any other kind of data series.
        final XyzDataSeries3D<?, ?, ?> xyz = (XyzDataSeries3D<?, ?, ?>) renderableSeries.getDataSeries();
        colorValues.clear();
        for (int i = 0, count = xyz.getCount(); i < count; i++) {
            drawPointAt(colorValues, (float) xyz.xValues.getDouble(i), (float) xyz.yValues.getDouble(i), (float) xyz.zValues.getDouble(i));
        }
    }

    @Override
    public void fillValues(IntegerValues colorValues, FloatValues scaleValues, int defaultColor, float defaultScale) {
        fillColorValues(colorValues, defaultColor);
        // The scale count follows the number of colours added, so a drawPointAt that appends none
        // or two colours per point changes this count as well.
        scaleValues.setSize(colorValues.size());
        Arrays.fill(scaleValues.getItemsArray(), 0, colorValues.size(), defaultScale);
    }
}
