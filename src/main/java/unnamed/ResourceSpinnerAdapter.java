/*
 * Builds a spinner adapter from a string-array resource, using the platform's simple spinner
 * layouts for the closed item and the drop-down rows.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter over the entries of a string-array resource.
 */
public class ResourceSpinnerAdapter extends ArrayAdapter<String> {
    public ResourceSpinnerAdapter(Context context, int itemsResource) {
        // The id must name a string array; getStringArray throws if the resource is not found.
        super(context, android.R.layout.simple_spinner_item, context.getResources().getStringArray(itemsResource));
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
