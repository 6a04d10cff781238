/*
 * A callback that forwards every invocation to the element's invalidateElement.
 */
package unnamed;

/**
 * Asks an element to draw again whenever one of its properties changes.
 */
public final class PropertyChangeHandler implements Callback {
    public final ChartLifecycle element;

    public PropertyChangeHandler(ChartLifecycle element) {
        this.element = element;
    }

    @Override
    public void invoke() {
        element.invalidateElement();
    }
}
