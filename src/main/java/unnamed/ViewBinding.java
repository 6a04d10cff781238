package unnamed;

import android.view.View;

/**
 * A layout's view binding: it holds the layout's views, looked up by id once.
 */
public interface ViewBinding {
    /**
     * The root view of the bound layout.
     */
    View getRoot();
}
