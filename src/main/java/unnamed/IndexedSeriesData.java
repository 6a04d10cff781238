package unnamed;

import com.ixvevio.core.model.IntegerValues;

public class IndexedSeriesData extends ResettableCounters {
    public final IntegerValues indexValues = new IntegerValues();

    public int version;

    public IndexedSeriesData() {
    }

    @Override
    public void dispose() {
        // Base buffers are disposed before the index buffer.
        super.dispose();
        indexValues.disposeItems();
    }

    /**
     * version restarts at 1 rather than 0, and the indices are emptied.
     */
    @Override
    public void clear() {
        super.clear();
        version = 1;
        indexValues.clear();
    }
}
