/*
 * A lifecycle element with one hook, called to ask for a new layout pass.
 */
package unnamed;

/**
 * An element that asks its surface to draw again, after its values or its layout changed.
 */
public interface InvalidatableElement extends ChartLifecycle {
    void invalidateLayout();
}
