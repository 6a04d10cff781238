/*
 * Static helpers over lists and iterables, plus the attach and detach steps for collections of
 * scene controllers. Attaching gives each item the collection's service locator and is skipped
 * while the collection has none. Detaching resets each item. The change handlers attach the
 * event's new items and detach its old ones.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Helpers over collections.
 */
public final class CollectionUtil {

    /**
     * Maps every item, in order, into a new list.
     */
    public static <TSource, T> List<T> select(Iterable<TSource> source, Mapper2<TSource, T> mapper) {
        final ArrayList<T> result = new ArrayList<>();
        for (TSource item : source) {
            // Nulls returned by the mapper are kept, so the result has the same size as the
            // source.
            result.add(mapper.map(item));
        }
        return result;
    }

    /**
     * Returns a new list of the items that pass the predicate, so the source may be changed while
     * the result is iterated.
     */
    public static <T> List<T> filter(Iterable<T> source, ValuePredicate<T> predicate) {
        final ArrayList<T> result = new ArrayList<>();
        for (T item : source) {
            if (predicate.test(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Adds the item unless the list already contains it.
     */
    public static <T> boolean addIfAbsent(List<T> list, T item) {
        // contains uses equals, so an equal but distinct item counts as present, and the check is
        // a linear scan.
        if (list.contains(item)) {
            return false;
        }
        return list.add(item);
    }

    /**
     * True for an empty collection.
     */
    public static <T> boolean allMatch(Iterable<? extends T> source, ValuePredicate<? super T> predicate) {
        for (T item : source) {
            if (!predicate.test(item)) {
                return false;
            }
        }
        return true;
    }

    public static <T> T firstOrNull(Iterable<? extends T> source, ValuePredicate<? super T> predicate) {
        for (T item : source) {
            if (predicate.test(item)) {
                return item;
            }
        }
        // Null is also returned when the matching item is itself null.
        return null;
    }

    /**
     * Null counts as empty.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Attaches every item of an attached collection to the collection's services.
     */
    public static <T extends SceneController> void attachAll(ObservableCollection<T> collection) {
        // The collection serves both as the source of services and as the list of items.
        attachItems(collection, collection);
    }

    public static <T extends SceneController> void detachAll(List<T> items) {
        for (int i = 0, count = items.size(); i < count; i++) {
            // reset is called on every item, whether it was attached or not.
            items.get(i).reset();
        }
    }

    /**
     * Attaches the items a change added to the collection's services.
     */
    public static <T extends SceneController> void attachItem(ObservableCollection<T> collection, CollectionChangedEventArgs<T> args) {
        attachItems(collection, args.getNewItems());
    }

    /**
     * Detaches the items a change removed from the collection.
     */
    public static <T extends SceneController> void detachItem(ObservableCollection<T> collection, CollectionChangedEventArgs<T> args) {
        // Old items are reset even when the collection has no services.
        detachAll(args.getOldItems());
    }

    public static <T extends SceneController> void attachItems(ObservableCollection<T> collection, List<T> items) {
        final AttachContext services = collection.getServices();
        // Without services (the collection is not attached) there is nothing to hand out, so the
        // items stay unattached.
        if (services == null) {
            return;
        }
        for (int i = 0, count = items.size(); i < count; i++) {
            items.get(i).setServiceLocator(services);
        }
    }

    /**
     * After a size change of the surface every axis has to be measured and laid out again.
     */
    public static void updateLayout(List<? extends Axis2> axes, LayoutUpdater layoutUpdater) {
        for (int i = 0, count = axes.size(); i < count; i++) {
            // Every axis is invalidated, including ones whose size did not change.
            axes.get(i).invalidateElement(true);
        }
    }
}
