/*
 * Queue built on a chain of LockFreeTaskQueueCore segments: _cur holds the current segment. When
 * an operation reports that segment frozen or moved on, _cur is advanced by compare-and-set and
 * the operation retries.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

public class LockFreeQueue<E> {

    public static final AtomicReferenceFieldUpdater CUR_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");

    public volatile Object _cur;

    public LockFreeQueue(boolean nodeFlag) {
        // The first segment starts with capacity 8.
        _cur = new LockFreeTaskQueueCore<>(8, nodeFlag);
    }

    public final boolean addLast(E e) {
        while (true) {
            LockFreeTaskQueueCore<E> cur = (LockFreeTaskQueueCore<E>) _cur;
            int result = cur.addLast(e);
            // A result of 0 means added and 2 returns false; 1 advances _cur, and any other result
            // simply retries.
            if (result == 0) return true;
            // A failed compare-and-set means another thread already advanced _cur; the loop
            // rereads it either way.
            if (result == 1) {
                // move to the next node and retry
                CUR_UPDATER.compareAndSet(this, cur, cur.next());
            }
            else if (result == 2) {
                return false;
            }
        }
    }

    public final void close() {
        while (true) {

            LockFreeTaskQueueCore<E> cur = (LockFreeTaskQueueCore<E>) _cur;
            // Loops until some segment's close succeeds, advancing past those that refuse.
            if (cur.close()) {
                return;
            }
            CUR_UPDATER.compareAndSet(this, cur, cur.next());
        }
    }

    public final int size() {
        return ((LockFreeTaskQueueCore<E>) _cur).getSize();
    }

    public final E removeFirst() {
        while (true) {
            LockFreeTaskQueueCore<E> cur = (LockFreeTaskQueueCore<E>) _cur;
            Object result = cur.removeFirstOrNull();
            // Anything but REMOVE_FROZEN, including null, is returned as is.
            if (result != LockFreeTaskQueueCore.REMOVE_FROZEN)
                return (E) result;
            // move to the next node and retry
            CUR_UPDATER.compareAndSet(this, cur, cur.next());
        }
    }

}
