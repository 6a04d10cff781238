/*
 * Adds per-point colour and size lists to buffered series values. dispose and clear run the base
 * step first, then release or empty both lists, so the lists never outlive the base data.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Render data of a 3D scatter series: each point's world position, colour and scale.
 */
public class PointSeriesModel extends BufferedValuesSeries {
    public final IntegerValues colorValues = new IntegerValues();
    public final FloatValues sizeValues = new FloatValues();

    @Override
    public void dispose() {
        super.dispose();
        colorValues.disposeItems();
        sizeValues.disposeItems();
    }

    @Override
    public void clear() {
        super.clear();
        colorValues.clear();
        sizeValues.clear();
    }
}
