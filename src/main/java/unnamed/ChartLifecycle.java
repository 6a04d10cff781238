/*
 * A single-method contract that callers use to ask for an element to be redrawn.
 */
package unnamed;

/**
 * An element that is redrawn when invalidated.
 */
public interface ChartLifecycle {
    void invalidateElement();
}
