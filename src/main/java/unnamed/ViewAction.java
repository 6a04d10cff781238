/*
 * performClick runs the action; getView returns the view it is bound to.
 */
package unnamed;

import android.view.View;

/**
 * An action bound to a view.
 */
public interface ViewAction {
    void performClick();

    View getView();
}
