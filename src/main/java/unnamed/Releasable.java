/*
 * Single-method contract for releasing built resources on demand.
 */
package unnamed;

/**
 * A part that can let go of what it built for its model while keeping the model itself.
 */
public interface Releasable {
    void release();
}
