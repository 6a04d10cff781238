/*
 * Wraps BoundedPool's acquire and release so each runs while holding one lock object, serializing
 * those calls across threads.
 */
package unnamed;

public class SynchronizedPool<T> extends BoundedPool<T> {
    public final Object lock = new Object();

    public SynchronizedPool(int maxSize) {
        super(maxSize);
    }

    @Override
    public boolean release(T instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
