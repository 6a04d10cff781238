/*
 * Creates legend items by inflating the legend item layout and handing the view to the subclass's
 * createHolder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.examples.R;

public abstract class ViewHolderFactory implements LegendItemFactory {
    @Override
    public final LegendItem create(ViewGroup parent) {
        return createHolder(inflateItem(parent));
    }

    public abstract ViewWrapper createHolder(View view);

    public View inflateItem(ViewGroup parent) {
        // Inflated with no parent, so the parent is used only for its context, and the root's XML
        // layout params are dropped.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.ixvevio_legend_item, null);
    }
}
