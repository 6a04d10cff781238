/*
 * A lock with an exclusive mode and a shared read mode; each lock call needs its matching unlock.
 */
package unnamed;

/**
 * A lock held between lock and unlock. Readers holding it between lockRead and unlockRead may
 * share it with each other, but never with a holder of lock.
 */
public interface Lock2 {
    void lock();

    void unlock();

    void lockRead();

    void unlockRead();
}
