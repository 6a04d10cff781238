/*
 * After the base invalidation, copies each z value into sizes as a float, so a point's size in
 * pixels equals its z value. clear empties both lists along with the base.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

/**
 * Render pass data of an XYZ (bubble) series: the XY render pass data plus the z values of the
 * kept points, which give each point's size in pixels.
 */
public class XyzRenderPassData extends ItemState {
    public final DoubleValues zValues = new DoubleValues();
    public final FloatValues sizes = new FloatValues();

    @Override
    public void invalidate(boolean dirty, boolean autoScaleFlag) {
        super.invalidate(dirty, autoScaleFlag);

        final int count = zValues.size();
        // sizes is resized to the z count before its backing array is taken and filled; for
        // example, z 2.5 becomes size 2.5f.
        sizes.setSize(count);

        final double[] z = zValues.getItemsArray();
        final float[] s = sizes.getItemsArray();
        for (int i = 0; i < count; i++) {
            s[i] = (float) z[i];
        }
    }

    @Override
    public void clear() {
        super.clear();
        zValues.clear();
        sizes.clear();
    }
}
