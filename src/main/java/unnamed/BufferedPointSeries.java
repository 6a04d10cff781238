/*
 * Adds X and Z data columns and matching float coordinate arrays to buffered value storage.
 * Whenever the buffers are resized, the data values are converted to coordinates through xScale
 * and zScale. dispose and clear apply to the four extra lists after the base lists.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class BufferedPointSeries extends BufferedValuesSeries {
    public final DoubleValues xDataValues;
    public final DoubleValues zDataValues;
    public final FloatValues xFloats;
    public final FloatValues zFloats;

    public BufferedPointSeries() {
        this.xDataValues = new DoubleValues();
        this.zDataValues = new DoubleValues();
        this.xFloats = new FloatValues();
        this.zFloats = new FloatValues();
    }

    @Override
    public void resizeValues(int n) {
        // The base buffers are resized before the extra float arrays.
        super.resizeValues(n);
        this.xFloats.setSize(n);
        this.zFloats.setSize(n);
        // The float arrays are resized to n first, so each transform can write n coordinates.
        // xDataValues and zDataValues must already hold at least n values.
        xScale.copyValues(this.xDataValues.getItemsArray(), this.xFloats.getItemsArray(), n);
        zScale.copyValues(this.zDataValues.getItemsArray(), this.zFloats.getItemsArray(), n);
    }

    @Override
    public void dispose() {
        super.dispose();
        this.xDataValues.disposeItems();
        this.zDataValues.disposeItems();
        this.xFloats.disposeItems();
        this.zFloats.disposeItems();
    }

    @Override
    public void clear() {
        super.clear();
        this.xDataValues.clear();
        this.zDataValues.clear();
        this.xFloats.clear();
        this.zFloats.clear();
    }
}
