/*
 * Every mutating list method is routed through a few final helpers (insertAll, removeAt,
 * removeRange and clearAll), which change the backing ArrayList first and then call
 * notifyObservers with an event naming the action, the old and new items and their indices.
 * Observers are kept in their own list, guarded by the collection's monitor. Attachment is
 * separate: setServiceLocator and reset store or clear the services and the flag that getServices
 * and isAttached report.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List that tells its observers about every change: additions, removals, replacements and
 * clearing, each with the items and the index involved. It is attached to services through
 * setServiceLocator and detached through reset.
 */
public class ObservableCollection<T> extends ArrayList<T> implements SceneController {
    /**
     * Holds each observer at most once, since addObserver skips duplicates.
     */
    public final ArrayList<CollectionObserver<T>> observers = new ArrayList<>();
    public AttachContext services;
    public boolean attached;

    public ObservableCollection() {
    }

    public ObservableCollection(Collection<T> collection) {
        super(collection);
    }

    public final synchronized void addObserver(CollectionObserver<T> observer) {
        // A null observer is rejected here rather than failing later during notification.
        Preconditions.checkNotNull(observer, "observer");
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public final synchronized void removeObserver(CollectionObserver<T> observer) {
        observers.remove(observer);
    }

    /**
     * Observers are called in the order they were added; the list is copied first, so an
     * observer may remove itself.
     */
    public final void notifyObservers(CollectionChangedEventArgs.ChangeAction action, List<? extends T> oldItems, int oldIndex, List<? extends T> newItems, int newIndex) {
        final ArrayList<CollectionObserver<T>> current;
        // Only the copy is made under the lock; the callbacks run outside it, so an observer can
        // call back into addObserver or removeObserver.
        synchronized (this) {
            // Without observers no event args are built.
            if (observers.isEmpty()) {
                return;
            }
            current = new ArrayList<>(observers);
        }
        // Each call gets fresh args whose item lists are filled by copying, so an observer that
        // keeps them does not see later changes.
        final CollectionChangedEventArgs<T> args = new CollectionChangedEventArgs<>();
        args.action = action;
        args.oldItems.addAll(oldItems);
        args.oldIndex = oldIndex;
        args.newItems.addAll(newItems);
        args.newIndex = newIndex;
        for (CollectionObserver<T> observer : current) {
            observer.onCollectionChanged(this, args);
        }
    }

    @Override
    public boolean add(T object) {
        return insertAll(size(), single(object));
    }

    @Override
    public void add(int location, T object) {
        insertAll(location, single(object));
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        return insertAll(size(), collection);
    }

    @Override
    public boolean addAll(int location, Collection<? extends T> collection) {
        return insertAll(location, collection);
    }

    /**
     * Shared by the add methods, so a subclass overriding one of them does not change the others.
     */
    public final boolean insertAll(int location, Collection<? extends T> collection) {
        // Copying first gives one fixed snapshot for both the list and the event, even when
        // collection is this list itself.
        final ArrayList<T> items = new ArrayList<>(collection);
        // An empty collection makes ArrayList.addAll return false, so no Add is sent; an
        // out-of-range location throws before any event.
        if (!super.addAll(location, items)) {
            return false;
        }
        // Add events carry no old items and -1 as the old index: adding x, y to [a] reports new
        // items x, y at index 1.
        notifyObservers(CollectionChangedEventArgs.ChangeAction.Add, List.of(), -1, items, location);
        return true;
    }

    @Override
    public T set(int location, T object) {
        // Replace reports the same index for the old and the new item: set(1, z) on [a, b] sends b
        // replaced by z at 1.
        final T old = super.set(location, object);
        notifyObservers(CollectionChangedEventArgs.ChangeAction.Replace, single(old), location, single(object), location);
        return old;
    }

    @Override
    public T remove(int location) {
        return removeAt(location);
    }

    @Override
    public boolean remove(Object object) {
        // Only the first equal item is removed, as in ArrayList.
        final int index = indexOf(object);
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    public final T removeAt(int location) {
        // A bad index throws here, before any observer hears of it.
        final T old = super.remove(location);
        notifyObservers(CollectionChangedEventArgs.ChangeAction.Remove, single(old), location, List.of(), -1);
        return old;
    }

    @Override
    public void removeRange(int start, int end) {
        // An empty or reversed span changes nothing and sends no event.
        if (start >= end) {
            return;
        }
        // subList is a view, so the removed items are copied out before the range is cut.
        final ArrayList<T> old = new ArrayList<>(subList(start, end));
        super.removeRange(start, end);
        notifyObservers(CollectionChangedEventArgs.ChangeAction.Remove, old, start, List.of(), -1);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return removeWhere(collection, true);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return removeWhere(collection, false);
    }

    /**
     * Each removed item is reported by its own Remove, at the index it had when removed.
     */
    public final boolean removeWhere(Collection<?> collection, boolean contained) {
        boolean changed = false;
        // Walking from the end keeps the indices of unvisited items valid: removeAll([a, c]) on
        // [a, b, c] sends Remove c at 2, then Remove a at 0.
        for (int i = size() - 1; i >= 0; i--) {
            // contained true removes matching items for removeAll, false removes the others for
            // retainAll.
            if (collection.contains(get(i)) == contained) {
                removeAt(i);
                changed = true;
            }
        }
        return changed;
    }

    /**
     * The Reset carries the removed items as its old items.
     */
    @Override
    public void clear() {
        clearAll();
    }

    public final void clearAll() {
        // Old items are copied before clearing; a Reset is sent even when the list was already
        // empty, as long as observers exist.
        final ArrayList<T> old = new ArrayList<>(this);
        super.clear();
        notifyObservers(CollectionChangedEventArgs.ChangeAction.Reset, old, 0, List.of(), -1);
    }

    /**
     * Replaces the contents with the items of from that pass the predicate. Returns whether the
     * contents changed.
     */
    public boolean syncFrom(List<? extends T> from, ValuePredicate<? super T> predicate) {
        // From [1, 2, 3, 4] with a predicate for even numbers, the contents become [2, 4].
        final ArrayList<T> items = new ArrayList<>();
        for (T item : from) {
            if (predicate.test(item)) {
                items.add(item);
            }
        }
        return resetTo(items);
    }

    /**
     * Replaces the contents with the given items. Returns whether the contents changed.
     */
    public boolean resetTo(Collection<? extends T> collection) {
        // List equality compares items in order, so the same items in another order still count as
        // a change; with no change no events are sent.
        if (equals(new ArrayList<>(collection))) {
            return false;
        }
        // A change is reported as a Reset followed by one Add at index 0 carrying all the new
        // items, with no Add when the new contents are empty.
        clearAll();
        insertAll(0, collection);
        return true;
    }

    public void onAttach(AttachContext services, boolean justAttached) {
        this.services = services;
        this.attached = true;
    }

    public void onDetach() {
        this.services = null;
        this.attached = false;
    }

    public boolean isAttached() {
        return attached;
    }

    public AttachContext getServices() {
        return services;
    }

    /**
     * Attaching again to other services passes justAttached false.
     */
    @Override
    public void setServiceLocator(AttachContext services) {
        onAttach(services, !attached);
    }

    /**
     * Detaches only when attached.
     */
    @Override
    public void reset() {
        if (attached) {
            onDetach();
        }
    }

    @Override
    public boolean isInitialized() {
        return attached;
    }

    /**
     * Used instead of List.of because List.of rejects null and this list may hold null items.
     */
    public static <T> List<T> single(T item) {
        final ArrayList<T> list = new ArrayList<>(1);
        list.add(item);
        return list;
    }
}
