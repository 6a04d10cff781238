/*
 * Exposes a series' per-point integer indices through one IntegerValues getter.
 */
package unnamed;

import com.ixvevio.core.model.IntegerValues;

/**
 * Per-point indices of a series, e.g. each point's palette colour.
 */
public interface PointIndexSource {
    IntegerValues getIndices();
}
