/*
 * Caches items by index, creating each one with createItem on its first request and then storing
 * it. The default item is stored under DEFAULT_COLOR at construction. dispose disposes every
 * stored item, the default included, then empties the cache.
 */
package unnamed;

import android.util.SparseArray;

public abstract class SparseItemCache<T extends Paint2> extends ResourceBase implements ItemCache {
    public final SparseArray<T> items = new SparseArray<>();

    public SparseItemCache(T defaultItem) {
        this.items.put(ItemCache.DEFAULT_COLOR, defaultItem);
    }

    public abstract T createItem(int index);

    @Override
    public final T getItem(int index) {
        T item = this.items.get(index);
        if (item == null) {
            item = this.createItem(index);
            this.items.put(index, item);
        }

        return item;
    }

    @Override
    public void dispose() {
        for (int i = 0; i < this.items.size(); ++i) {
            this.items.valueAt(i).dispose();
        }

        this.items.clear();
    }
}
