package unnamed;

import android.view.View;

/**
 * Interface indicating a listener that listens to onLayout
 */
public interface OnViewLayoutListener {
    void onLayout(View v, int left, int top, int right, int bottom);
}
