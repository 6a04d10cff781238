/*
 * Index-based access to a value list, read as doubles into DoubleValues, with removeRange deleting
 * count values starting at fromIndex.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Reads a value list as doubles: one value, the values at given indices, or a run of values.
 */
public interface ValueContainer {
    double getDouble(int index);

    void gatherValues(DoubleValues values, IntegerValues indexes);

    void copyValues(DoubleValues values, int startFrom, int count);

    void removeRange(int fromIndex, int count);
}
