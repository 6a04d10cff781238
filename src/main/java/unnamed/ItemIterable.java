/*
 * A single-method source of an Iterator over items of type T.
 */
package unnamed;

import java.util.Iterator;

public interface ItemIterable<T> {
    Iterator<T> iterator();
}
