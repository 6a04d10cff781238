/*
 * dispose is the only method implementers write; close forwards to it.
 */
package unnamed;

/**
 * A resource released by dispose; try-with-resources releases it through close.
 */
public interface Closeable2 extends AutoCloseable {
    void dispose();

    @Override
    default void close() {
        dispose();
    }
}
