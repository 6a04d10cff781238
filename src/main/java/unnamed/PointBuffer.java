/*
 * Value buffer that adds three value lists, two indices and a min and max to BufferedValuesSeries.
 * dispose releases the lists' item storage after super. clear empties them and resets the fields.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

public class PointBuffer extends BufferedValuesSeries {

    public final IntegerValues xValues3 = new IntegerValues();
    public final DoubleValues yValues10 = new DoubleValues();
    /**
     * The grid's Y values, row by row.
     */
    public final DoubleValues xIndices = new DoubleValues();
    public int xIndex;
    public int yIndex;
    public double minValue;
    public double maxValue;

    @Override
    public void dispose() {
        super.dispose();
        xValues3.disposeItems();
        yValues10.disposeItems();
        xIndices.disposeItems();
    }

    @Override
    public void clear() {
        super.clear();
        this.xIndex = this.yIndex = 0;
        // Indices return to 0, and min and max become NaN, so no old bound is left behind.
        this.maxValue = this.minValue = Double.NaN;

        xValues3.clear();
        yValues10.clear();
        xIndices.clear();
    }
}
