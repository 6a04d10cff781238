/*
 * A viewport-info source that can also be handed a set of integer index values.
 */
package unnamed;

import com.ixvevio.core.model.IntegerValues;

public interface IndexedValuesListener extends ViewportInfo {
    void setIndexValues(IntegerValues indexValues);
}
