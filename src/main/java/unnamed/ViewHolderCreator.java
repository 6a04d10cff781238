/*
 * A factory that wraps each given item view in a new LegendItemViewHolder.
 */
package unnamed;

import android.view.View;

public class ViewHolderCreator extends ViewHolderFactory {
    @Override
    public ViewWrapper createHolder(View itemView) {
        return new LegendItemViewHolder(itemView);
    }
}
