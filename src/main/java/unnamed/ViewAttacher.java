/*
 * Series that can attach, detach and lay out Android views.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ViewAttacher extends Attachable, ISeries {
    void attachView(View view);

    void detachView(View view);

    void setViewLayout(View view, ViewGroup.LayoutParams layoutParams);
}
