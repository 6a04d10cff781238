package unnamed;

import android.view.View;

public class ViewHolderCreator extends ViewHolderFactory {
    @Override
    public ItemViewHolder createHolder(View itemView) {
        return new LegendItemViewHolder(itemView);
    }
}
