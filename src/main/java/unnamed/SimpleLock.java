package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Reentrant Lock2: the thread holding it may lock it again and must unlock as often.
 */
public class SimpleLock implements Lock2 {
    public final ReentrantLock lock = new ReentrantLock();

    @Override
    public final void lock() {
        lock.lock();
    }

    @Override
    public final void unlock() {
        lock.unlock();
    }
}
