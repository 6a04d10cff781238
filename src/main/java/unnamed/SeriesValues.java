/*
 * Point series with three extra value containers beside its base data; dispose and clear run the
 * base class first, then apply the same step to each container.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

public class SeriesValues extends BufferedPointSeries {
    public final IntegerValues indexValues = new IntegerValues();
    public final FloatValues floatValues = new FloatValues();
    public final IntegerValues secondaryIndexValues = new IntegerValues();

    public SeriesValues() {
    }

    @Override
    public void dispose() {
        super.dispose();
        secondaryIndexValues.disposeItems();
        indexValues.disposeItems();
        floatValues.disposeItems();
    }

    @Override
    public void clear() {
        super.clear();
        secondaryIndexValues.clear();
        indexValues.clear();
        floatValues.clear();
    }
}
