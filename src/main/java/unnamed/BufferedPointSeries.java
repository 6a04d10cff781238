package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

/**
 * Keeps data values as doubles beside their float screen coordinates.
 */
public class BufferedPointSeries extends BufferedValuesSeries {
    public final DoubleValues xValues2;
    public final DoubleValues yValues9;
    public final FloatValues xFloats;
    public final FloatValues yFloats;

    public BufferedPointSeries() {
        this.xValues2 = new DoubleValues();
        this.yValues9 = new DoubleValues();
        this.xFloats = new FloatValues();
        this.yFloats = new FloatValues();
    }

    @Override
    public void resizeValues(int n) {
        super.resizeValues(n);
        this.xFloats.setSize(n);
        this.yFloats.setSize(n);
        // The float arrays are resized to n first, so each transform can write n coordinates.
        // xValues2 and yValues9 must already hold at least n values.
        xScale.copyValues(this.xValues2.getItemsArray(), this.xFloats.getItemsArray(), n);
        zScale.copyValues(this.yValues9.getItemsArray(), this.yFloats.getItemsArray(), n);
    }

    @Override
    public void dispose() {
        // Releases the base buffers and all four arrays.
        super.dispose();
        this.xValues2.disposeItems();
        this.yValues9.disposeItems();
        this.xFloats.disposeItems();
        this.yFloats.disposeItems();
    }

    @Override
    public void clear() {
        super.clear();
        this.xValues2.clear();
        this.yValues9.clear();
        this.xFloats.clear();
        this.yFloats.clear();
    }
}
