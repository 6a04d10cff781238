/*
 * Reads a 3D series' values by index as doubles, either one value or a run of them copied into a
 * DoubleValues the caller passes.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;

/**
 * Values of a 3D data series read by index, as doubles: one at a time, or a run of them copied into
 * a buffer the renderer passes.
 */
public interface MeshRenderer {
    double getValue(int index);

    void fillValues(DoubleValues values, int offset, int count);
}
