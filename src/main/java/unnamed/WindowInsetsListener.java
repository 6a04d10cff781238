package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    /**
     * Receives the view and its current insets, and returns insets.
     */
    ViewInsets onApplyWindowInsets(View view, ViewInsets insets);
}
