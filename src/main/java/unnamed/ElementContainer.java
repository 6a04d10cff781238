/*
 * Two-method contract through which elements enter and leave a container's active set.
 */
package unnamed;

/**
 * Holds the active elements of a visual tree.
 */
public interface ElementContainer {
    void addElement(VisualElement element);

    void removeElement(VisualElement element);
}
