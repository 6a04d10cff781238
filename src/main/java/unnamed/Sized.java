package unnamed;

/**
 * Exposes current width and height in addition to UpdateLock.
 */
public interface Sized extends UpdateLock {
    int getHeight();

    int getWidth();
}
