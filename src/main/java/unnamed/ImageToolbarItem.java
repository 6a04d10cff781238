/*
 * Toolbar item showing a single centred icon. The Builder only records the icon id and click
 * listener and hands both to the base constructor. createView later builds the view from the
 * stored icon id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvevio.examples.R;

/**
 * A toolbar item showing one icon; built with its Builder.
 */
public class ImageToolbarItem extends ToolbarItemBase {
    public static class Builder {
        public int iconId;
        public View.OnClickListener listener;

        public Builder setIcon(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public Builder setListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each build call makes a new item from the current settings, so a builder can be reused.
         */
        public ImageToolbarItem build() {
            return new ImageToolbarItem(iconId, listener);
        }
    }

    public ImageToolbarItem(int iconId, View.OnClickListener listener) {
        super(iconId, listener);
    }

    @Override
    public View createView(final Context context) {
        // Inflated with no parent, so the root's own layout_ attributes are not applied here; the
        // root must be a RelativeLayout or the cast fails.
        final RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.example_toolbar_item, null, false);
        final ImageView iconView = new ImageView(context);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT plus CENTER_IN_PARENT keeps the icon at its natural size in the middle of
        // the root.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconView.setLayoutParams(params);
        iconView.setImageResource(iconId);
        view.addView(iconView);

        return view;
    }
}
