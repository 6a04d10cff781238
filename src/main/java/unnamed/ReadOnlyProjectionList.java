/*
 * Keeps a list whose items are the projectionFunc results of a source ObservableCollection, in the
 * same order. setSource copies the projected source and registers this list as its observer, and
 * onCollectionChanged then mirrors each change event. Every public mutator throws
 * UnsupportedOperationException, so internal updates call the super implementations directly to
 * get around those overrides.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Projection from one list to another using a projection function to map the values.
 * This collection is read only and throws UnsupportedOperationException when it is edited
 *
 */
public final class ReadOnlyProjectionList<T, TSource> extends ObservableCollection<T> implements CollectionObserver<TSource> {
    public ObservableCollection<TSource> source;
    public final Mapper2<TSource, T> projectionFunc;


    /**
     * Given a source and projection function, creates a ProjectionList with the same number of elements as the
     * source, but each item is passed through the projection in order to get the value
     */
    public ReadOnlyProjectionList(ObservableCollection<TSource> source, Mapper2<TSource, T> projectionFunc) {
        this(projectionFunc);
        setSource(source);
    }

    /**
     * Given a projection function, creates an empty ProjectionList that will be populated by
     * items from a source with the same number of elements
     */
    public ReadOnlyProjectionList(Mapper2<TSource, T> projectionFunc) {
        // Checks projectionFunc for null before storing it, so construction fails at once when
        // given a null function.
        Preconditions.checkNotNull(projectionFunc, "projectionFunc");
        this.projectionFunc = projectionFunc;
    }

    public final void setSource(ObservableCollection<TSource> newSource) {
        // Returning early for the same source avoids clearing the list and registering this
        // observer a second time.
        if (this.source == newSource) {
            return;
        }

        // The old source is detached and the list emptied before the swap; super.clear is needed
        // because this class's own clear throws.
        if (this.source != null) {
            this.source.removeObserver(this);
            super.clear();
        }

        this.source = newSource;

        // Items are projected and copied before the observer is added. A null source leaves the
        // list empty and unobserved.
        if (newSource != null) {
            super.addAll(CollectionUtil.select(source, projectionFunc));
            this.source.addObserver(this);
        }
    }

    @Override
    public void onCollectionChanged(ObservableCollection<TSource> sender, CollectionChangedEventArgs<TSource> args) {
        switch (args.action) {
            case Add:
                // New items are projected and inserted at the event's index, which keeps positions
                // aligned with the source.
                super.addAll(args.getNewIndex(), CollectionUtil.select(args.getNewItems(), projectionFunc));
                break;
            case Remove:
                // Removes as many items as the event removed, starting at its index. With
                // projected list [10, 20, 30], removing two items at index 1 calls removeRange(1,
                // 3) and leaves [10].
                int startIndex = args.getOldIndex();
                super.removeRange(startIndex, startIndex + args.getOldItems().size());
                break;
            case Replace:
                // Only the first new item is projected and written at the old index.
                super.set(args.getOldIndex(), projectionFunc.map(args.getNewItems().get(0)));
                break;
            case Reset:
                // A reset empties this list; any other action reaches default and leaves it
                // unchanged.
                super.clear();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean syncFrom(List<? extends T> from, ValuePredicate<? super T> predicate) {

        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean resetTo(Collection<? extends T> collection) {throw new UnsupportedOperationException("This collection is read only");    }

    @Override
    public boolean add(T object) {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public void add(int location, T object) {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean addAll(int location, Collection<? extends T> collection) {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public T remove(int location) {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean remove(Object object) {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public void removeRange(int start, int end) {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public T set(int location, T object) {
        throw new UnsupportedOperationException("This collection is read only");
    }
}
