/*
 * Keeps up to a fixed number of objects in an array as a last-in-first-out pool: release pushes
 * onto the end and acquire pops the most recent one.
 */
package unnamed;

import androidx.core.util.Pools;

public class BoundedPool<T> implements Pools.Pool<T> {

    public final Object[] elements;
    public int size;

    public BoundedPool(int maxSize) {
        // A zero-length array could never hold anything, so non-positive sizes are rejected.
        if (maxSize <= 0) throw new IllegalArgumentException("The max pool size must be > 0");
        elements = new Object[maxSize];
    }


    @Override
    public boolean release(T instance) {
        // Duplicates are found by an identity scan over the stored items; when the pool is full it
        // returns false and keeps nothing.
        if (containsElement(instance)) throw new IllegalStateException("Already in the pool!");
        if (this.size < this.elements.length) {
            this.elements[this.size] = instance;
            this.size++;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public T acquire() {
        if (this.size > 0) {
            int lastPosition = this.size - 1;
            Object o = elements[lastPosition];
            // The slot is nulled so the pool keeps no reference to an object it has handed out; an
            // empty pool returns null.
            elements[lastPosition] = null;
            this.size--;
            return (T) o;
        }
        return null;
    }


    public final boolean containsElement(T instance) {
        for (int i = 0; i < size; i++) {
            if (elements[i] == instance) return true;
        }
        return false;
    }
}
