/*
 * A one-argument callback that hands a value, such as a Canvas, to the caller's code.
 */
package unnamed;

/**
 * Receives one value: a message, an event or a view to style.
 */
public interface CanvasCallback<T> {
    void apply(T value);
}
