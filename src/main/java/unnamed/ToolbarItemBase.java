/*
 * Stores a fixed icon id and an optional listener; onClick forwards to the listener, and
 * createView is left to subclasses.
 */
package unnamed;

import android.view.View;

/**
 * Holds the icon and the click listener of a toolbar item; subclasses create the view.
 */
public abstract class ToolbarItemBase implements ToolbarItem {
    /**
     * Not read here; it is left for the subclass's createView.
     */
    public final int iconId;
    public final View.OnClickListener listener;

    public ToolbarItemBase(int iconId, View.OnClickListener listener) {
        this.iconId = iconId;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Items without a listener, such as separators, do nothing when chosen.
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
