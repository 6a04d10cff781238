/*
 * Its three methods have the names of android.view.View's own public methods, so a View subclass
 * can implement it without extra code.
 */
package unnamed;

/**
 * A view-like element with a size that can be redrawn from any thread.
 */
public interface Attachable {
    int getWidth();

    int getHeight();

    void postInvalidate();
}
