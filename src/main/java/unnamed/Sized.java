package unnamed;

/**
 * Exposes current width and height of a disposable resource.
 */
public interface Sized extends Closeable2 {
    int getHeight();

    int getWidth();
}
