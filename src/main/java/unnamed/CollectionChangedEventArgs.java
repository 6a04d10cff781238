/*
 * Mutable description of one collection change: the action, the removed and added items, and the
 * old and new indices. clear() returns it to the empty state (no items, null action, both indices
 * -1), so one instance can be refilled per event. equals and hashCode cover all five fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CollectionChangedEventArgs<E> implements ISeries {
    public final List<E> oldItems = new ArrayList();
    public final List<E> newItems = new ArrayList();
    public ChangeAction action;
    /**
     * -1 marks an index that is not set; clear() restores both indices to it.
     */
    public int oldIndex = -1;
    public int newIndex = -1;

    public enum ChangeAction {
        Add,
        Remove,
        Replace,
        Reset
    }

    public final List<E> getOldItems() {
        return this.oldItems;
    }

    public final List<E> getNewItems() {
        return this.newItems;
    }

    public final int getOldIndex() {
        return this.oldIndex;
    }

    public final int getNewIndex() {
        return this.newIndex;
    }

    @Override
    public void clear() {
        this.oldItems.clear();
        this.newItems.clear();
        this.action = null;
        this.newIndex = -1;
        this.oldIndex = -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class rather than instanceof; null and other types are unequal.
        if (o == null || CollectionChangedEventArgs.class != o.getClass()) {
            return false;
        }
        CollectionChangedEventArgs<?> args = (CollectionChangedEventArgs<?>) o;
        return this.oldIndex == args.oldIndex && this.newIndex == args.newIndex && this.oldItems.equals(args.oldItems) && this.newItems.equals(args.newItems) && this.action == args.action;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the factor 31, with a null action counting as 0. A cleared
        // instance (empty lists hash to 1, null action, indices -1) gives
        // ((((1·31+1)·31+0)·31−1)·31)−1 = 953280.
        return (((((((this.oldItems.hashCode() * 31) + this.newItems.hashCode()) * 31) + (this.action != null ? this.action.hashCode() : 0)) * 31) + this.oldIndex) * 31) + this.newIndex;
    }

    @Override
    public String toString() {
        return "CollectionChangedEventArgs{oldItems=" + this.oldItems + ", newItems=" + this.newItems + ", action=" + this.action + ", oldIndex=" + this.oldIndex + ", newIndex=" + this.newIndex + '}';
    }
}
