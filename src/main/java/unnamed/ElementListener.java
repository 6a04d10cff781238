/*
 * Single callback that is passed the changed element, so one listener can serve many elements.
 */
package unnamed;

/**
 * Told when an element's visibility or activation has changed.
 */
public interface ElementListener {
    void onChanged(VisualElement element);
}
