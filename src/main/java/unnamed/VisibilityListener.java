/*
 * Callback that receives a VisibilityChangeEvent when visibility changes.
 */
package unnamed;

/**
 * Hears when the visibility of what it draws for changes.
 */
public interface VisibilityListener {
    void onVisibilityChanged(VisibilityChangeEvent e);
}
