package unnamed;

/**
 * A lock held between lock and unlock.
 */
public interface Lock2 {
    void lock();

    void unlock();
}
