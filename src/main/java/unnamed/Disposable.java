package unnamed;

/**
 * A handle with an int value that is released when no longer needed.
 */
public interface Disposable {
    int getValue();

    void release();
}
