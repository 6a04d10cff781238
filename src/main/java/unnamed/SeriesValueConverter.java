/*
 * Turns a series' double x and y data into the float pair used for drawing, mapping each value
 * through the series' data scale to a relative offset.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public final class SeriesValueConverter extends SeriesCollectionBase {

    public static void copyValues(FloatValues floatValues, DoubleValues doubleValues, DataScale scale) {
        int size = doubleValues.size();
        // Sized to the source count before its array is taken; the loop writes exactly that many
        // entries, and none for an empty source.
        floatValues.setSize(size);
        double[] doubles = doubleValues.getItemsArray();
        float[] floats = floatValues.getItemsArray();
        for (int i = 0; i < size; i++) {
            floats[i] = scale.getRelativeOffset(doubles[i]);
        }
    }

    @Override
    public void updateData() {
        Dataset dataset = series.getDataSeries().getDataset();
        DataScale scale = series.getDataScale();
        FloatValuesPair pair = getValuesPair();
        copyValues(pair.getXValues(), dataset.getXValues(), scale);
        // Y values go through the same scale as x values.
        copyValues(pair.getYValues(), dataset.getYValues(), scale);
    }

}
