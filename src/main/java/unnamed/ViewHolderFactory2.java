package unnamed;

import android.view.View;

public class ViewHolderFactory2 extends ViewHolderFactory
{
    @Override
    public ViewWrapper createHolder(final View view) {
        // Each call creates a new LegendItemViewHolder for the view.
        return new LegendItemViewHolder(view);
    }
}
