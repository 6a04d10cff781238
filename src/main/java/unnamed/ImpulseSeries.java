/*
 * Per-point lists for one render pass of an impulse series, one entry per point in each.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Render data of a 3D impulse series: each point's world position, the colour and size of its
 * marker and the colour of its stem.
 */
public class ImpulseSeries extends BufferedValuesSeries {
    public final IntegerValues pointColors = new IntegerValues();
    public final FloatValues pointSizes = new FloatValues();
    public final IntegerValues columnColors = new IntegerValues();

    @Override
    public void dispose() {
        // dispose and clear each handle all three lists after the base call, so a new list must be
        // added to both.
        super.dispose();
        pointColors.disposeItems();
        pointSizes.disposeItems();
        columnColors.disposeItems();
    }

    @Override
    public void clear() {
        super.clear();
        pointColors.clear();
        pointSizes.clear();
        columnColors.clear();
    }
}
