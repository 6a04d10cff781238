/*
 * Static lookup of a view by id among the children of a root view, cast to the type the caller
 * expects.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookups for the view bindings.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Finds the view with the given id below rootView, searching each child's subtree in order; the
     * root itself is not matched. Returns null when rootView is no ViewGroup or nothing has the id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById on a child checks that child and then its own subtree, so a match under
            // an earlier child wins over one under a later child.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
