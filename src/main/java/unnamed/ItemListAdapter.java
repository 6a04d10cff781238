/*
 * List adapter that shows header rows and icon rows from a list of ListItem. setItems replaces the
 * list and notifies the view. getView inflates one of two layouts by the item's isHeader flag and
 * keeps the looked-up views in a ViewHolder tag for reuse. Each icon is loaded by name from
 * drawable resources, with a warning icon as fallback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvevio.examples.R;

import java.util.List;

public class ItemListAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public List<ListItem> items;
    public Context context;
    public ItemListAdapter(Context applicationContext) {
        this.context = applicationContext;
        // The inflater comes from the context's system service.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final Drawable loadDrawable(String drawableName) {
        // The name is lower-cased into a resource reference, so "Chart" becomes @drawable/chart,
        // which is then resolved in the app's package.
        String resourceName = "@drawable/" + drawableName.toLowerCase();
        // getIdentifier returns 0 when nothing matches; getDrawable then throws NotFoundException,
        // which the catch turns into null.
        int stackId = context.getResources().getIdentifier(resourceName, null, context.getPackageName());
        Drawable d = null;
        try {
            d = context.getResources().getDrawable(stackId);
        }
        catch (Resources.NotFoundException e) {
            // Unknown drawable: null makes getView fall back to the default icon
        }
        return d;
    }

    public void setItems(List<ListItem> Items) {
        // The given list is stored as is, and the view is told to refresh.
        this.items = Items;
        this.notifyDataSetChanged();
    }

    public void setItemsFrom(ItemListProvider generateProvider) {
        setItems(generateProvider.getItems());
    }

    //size
    @Override
    public int getCount() {
        return this.items.size();
    }

    //method return object of the list with specific position
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public static class ViewHolder {
        public TextView text;
        public ImageView icon;
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = this.items.get(position);
        // Headers use view type 0 and other rows type 1. Views are reused only within a type,
        // which the count of 2 below allows.
        return item.isHeader ? 0: 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    // This is is the method which control the every row of the list
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        View viewItem = convertView;
        ViewHolder vh;
        // To display every line of the list
        if(convertView == null)
        {
            vh = new ViewHolder();

            switch (itemViewType) {
                case 0: {
                    viewItem = inflater.inflate(R.layout.header_list_item, null);

                    vh.text = (TextView) viewItem
                            .findViewById(R.id.textSeparator);

                    // Header rows are disabled and have no click listener, so they cannot be
                    // selected.
                    viewItem.setEnabled(false);
                    viewItem.setOnClickListener(null);
                }
                break;
                case 1: {
                    viewItem = inflater.inflate(R.layout.general_list_item, null);
                    vh.text = (TextView) viewItem
                            .findViewById(R.id.text);
                    vh.icon = (ImageView) viewItem
                            .findViewById(R.id.icon);
                }
                break;
                default:
                    break;
            }
            viewItem.setTag(vh);
        }
        else
        {
            // Get holder back
            vh = (ViewHolder) viewItem.getTag();
        }


        ListItem item = items.get(position);

        vh.text.setText(item.title);

        // Only icon rows have an icon view; a header's holder leaves it null.
        if (vh.icon != null) {
            Drawable d = loadDrawable(item.iconName);
            if (d != null) {
                vh.icon.setImageDrawable(d);
            } else {
                vh.icon.setImageResource(R.drawable.ic_warning);
            }
        }

        return viewItem;
    }

}
