/*
 * Builds a sparse int map and a hash map on construction, keeping neither.
 */
package unnamed;

import android.util.SparseIntArray;

import java.util.HashMap;

public class CollectionHolder {

    public CollectionHolder() {
        new SparseIntArray();
        new HashMap<>();
    }

}
