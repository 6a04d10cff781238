/*
 * Recycles ISeries objects. acquire hands out a queued item when one exists and otherwise builds a
 * new one and counts the creation. release clears an item before queueing it again. The queue has
 * no size limit, and all queue access happens under one lock.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Queue;

public final class ObjectPool<T extends ISeries> {
    public final Object lock = new Object();
    public final TypeFactory<T> factory;
    public final Queue<T> pool;
    public int createdCount;

    public ObjectPool(TypeFactory<T> factory) {
        this.factory = factory;
        this.pool = new LinkedList<T>();
    }

    public final T acquire() {
        return acquire(factory);
    }

    public final T acquire(TypeFactory<T> customFactory) {
        synchronized (lock) {
            if (pool.size() > 0) {
                return pool.remove();
            }

            createdCount++;
            return customFactory.create();
        }
    }

    public final void release(T item) {
        item.clear();
        synchronized (lock) {
            pool.add(item);
        }
    }
}
