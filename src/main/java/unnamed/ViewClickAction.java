/*
 * Pairs a view with an optional click listener. performClick calls the listener with that view and
 * does nothing when the listener is null.
 */
package unnamed;

import android.view.View;

public class ViewClickAction implements ViewAction {
    public final View.OnClickListener clickListener;
    public final View view;

    public ViewClickAction(View view, View.OnClickListener onClickListener) {
        this.view = view;
        this.clickListener = onClickListener;
    }

    @Override 
    public void performClick() {
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(this.view);
        }
    }

    @Override 
    public View getView() {
        return this.view;
    }
}
