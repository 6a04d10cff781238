/*
 * Holds one view, fixed at construction, and returns it as the legend item's view.
 */
package unnamed;

import android.view.View;

public abstract class ViewWrapper implements LegendItem, Styleable {

    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }

    @Override
    public final View getView() {
        return view;
    }


}
