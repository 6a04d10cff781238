/*
 * Thin wrapper on one ReentrantReadWriteLock: readers share the read side and a writer excludes
 * everyone else. A thread holding the write side may also take the read side, but a thread holding
 * only the read side blocks if it asks for the write side.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Reentrant Lock2: lock takes the write side, lockRead the read side. A thread may lock again
 * what it holds and must unlock as often.
 */
public class SimpleLock implements Lock2 {
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    @Override
    public final void lock() {
        lock.writeLock().lock();
    }

    @Override
    public final void unlock() {
        lock.writeLock().unlock();
    }

    @Override
    public final void lockRead() {
        lock.readLock().lock();
    }

    @Override
    public final void unlockRead() {
        lock.readLock().unlock();
    }
}
