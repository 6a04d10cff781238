/*
 * Treats a list of locks as one, so every holder of the same list acquires the locks in one order
 * and releases them in the opposite order.
 */
package unnamed;

import java.util.List;

/**
 * One lock over a list of locks, such as the locks of a stacked series group's children, projected
 * from the group: it takes each lock in list order and releases them in reverse order.
 */
public final class ProjectionModel implements Lock2 {
    public final List<Lock2> locks;

    public ProjectionModel(List<Lock2> locks) {
        this.locks = locks;
    }

    @Override
    public void lock() {
        // The list is read live on every call, so it must not change between a lock and its
        // unlock, or different locks would be released.
        for (int i = 0; i < locks.size(); i++) {
            locks.get(i).lock();
        }
    }

    @Override
    public void unlock() {
        for (int i = locks.size() - 1; i >= 0; i--) {
            locks.get(i).unlock();
        }
    }

    @Override
    public void lockRead() {
        for (int i = 0; i < locks.size(); i++) {
            locks.get(i).lockRead();
        }
    }

    @Override
    public void unlockRead() {
        for (int i = locks.size() - 1; i >= 0; i--) {
            locks.get(i).unlockRead();
        }
    }
}
