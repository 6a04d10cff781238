/*
 * A Callback that, when invoked, calls invalidate on the element it was built for; it keeps no
 * other state.
 */
package unnamed;

/**
 * Invalidates its element whenever a property of the element changes.
 */
public final class ChangeNotifier implements Callback {
    public final VisualElement element;

    public ChangeNotifier(VisualElement element) {
        this.element = element;
    }

    @Override
    public void invoke() {
        element.invalidate();
    }
}
