/*
 * Adds every element of an iterable to a collection and reports whether the collection changed,
 * using one bulk addAll when the source is itself a Collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/** Adds all given elements to a collection. */
public class CollectionExtensionsKt extends CollectionExtensionsBase {
    @SuppressWarnings("unchecked")
    public static final <T> boolean addAllTo(final Collection<? super T> collection,
                                             final Iterable<? extends T> elements) {
        ParameterChecks.checkNotNull(collection, "$this$addAll");
        ParameterChecks.checkNotNull(elements, "elements");

        if (elements instanceof Collection) {
            return collection.addAll((Collection<T>) elements);
        } else {
            boolean result = false;
            final Iterator<? extends T> it = elements.iterator();

            while (it.hasNext()) {
                T item = it.next();
                // result turns true once any add changes the collection; a set that already holds
                // every item returns false.
                if (collection.add(item))
                    result = true;
            }

            return result;
        }
    }
}
