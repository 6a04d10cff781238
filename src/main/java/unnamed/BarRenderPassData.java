/*
 * Per-column lists that run parallel to the inherited point values, which BarSceneEntity.onRefresh
 * hands to the engine with getValueCount. dispose and clear handle the added lists after the base
 * ones.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Render data of a 3D column series: each column's world position (its top), ground position,
 * fill colour and opacity, and the size of the columns.
 */
public class BarRenderPassData extends BufferedPointSeries {
    public final IntegerValues fillColors = new IntegerValues();
    public final FloatValues fillOpacities = new FloatValues();
    public float barSize;

    @Override
    public void dispose() {
        super.dispose();
        fillColors.disposeItems();
        fillOpacities.disposeItems();
    }

    @Override
    public void clear() {
        super.clear();
        fillColors.clear();
        fillOpacities.clear();
        // Zeroed so that a cleared pass keeps no size from an earlier one.
        barSize = 0f;
    }
}
