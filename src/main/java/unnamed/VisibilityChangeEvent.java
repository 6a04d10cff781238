/*
 * Immutable carrier of the new visibility, readable through the public final field or through
 * isVisible.
 */
package unnamed;

/**
 * A change of visibility: whether the element is visible now.
 */
public final class VisibilityChangeEvent {
    public final boolean visible;

    public VisibilityChangeEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
