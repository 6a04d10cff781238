/*
 * Holds an index buffer and three value buffers for indexed series data, on top of the counters
 * inherited from ResettableCounters. dispose releases each buffer's items. clear empties the
 * buffers, zeroes both counts and sets version to 1.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

public class IndexedSeriesData extends ResettableCounters {
    public final IntegerValues indexValues = new IntegerValues();
    /**
     * The X, Y and Z values of every vertex of the grid, row by row.
     */
    public final DoubleValues valuesBuffer = new DoubleValues();
    public final DoubleValues seriesBuffer = new DoubleValues();
    public final DoubleValues dataPointsBuffer = new DoubleValues();
    /**
     * Vertices per row and rows.
     */
    public int seriesCount;
    public int size;

    public int version;

    public IndexedSeriesData() {
    }

    @Override
    public void dispose() {
        super.dispose();
        indexValues.disposeItems();
        valuesBuffer.disposeItems();
        seriesBuffer.disposeItems();
        dataPointsBuffer.disposeItems();
    }

    @Override
    public void clear() {
        // The base counters are cleared first, then each buffer, then the two counts.
        super.clear();
        version = 1;
        indexValues.clear();
        valuesBuffer.clear();
        seriesBuffer.clear();
        dataPointsBuffer.clear();
        seriesCount = size = 0;
    }
}
