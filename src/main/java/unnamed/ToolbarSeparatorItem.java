/*
 * A toolbar item that shows only a separator image. It can be created only through its Factory,
 * and its view is the toolbar item layout with the image added.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvevio.examples.R;

public class ToolbarSeparatorItem extends ToolbarItemBase {
    public static class Factory  {
        public ToolbarSeparatorItem create() {
            return new ToolbarSeparatorItem();
        }
    }

    private ToolbarSeparatorItem() {
        // The separator passes 0 and null to the base class.
        super(0, null);
    }

    @Override
    public View createView(final Context context) {
        // Inflated with no parent, so the layout's root layout params are not applied here; the
        // root must be a RelativeLayout for the cast.
        final RelativeLayout view = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.example_toolbar_item, null, false);
        final ImageView separatorView = new ImageView(context);
        // The separator spans the item's width and takes its image's height.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        separatorView.setLayoutParams(params);
        separatorView.setImageResource(R.drawable.example_toolbar_separator);
        view.addView(separatorView);

        return view;
    }
}
