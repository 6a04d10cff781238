/*
 * View binding for a layout that holds four chart surfaces under a LinearLayout root. inflate
 * inflates the layout and passes its root to bind. bind looks up each surface by ID and builds the
 * binding, or throws if any surface is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.R;

public final class MultiPaneChartsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final IxveVioSurface macdChart;

    public final IxveVioSurface priceChart;

    public final IxveVioSurface rsiChart;

    public final IxveVioSurface volumeChart;

    public MultiPaneChartsBinding(LinearLayout rootView, IxveVioSurface macdChart, IxveVioSurface priceChart, IxveVioSurface rsiChart, IxveVioSurface volumeChart) {
        this.rootView = rootView;
        this.macdChart = macdChart;
        this.priceChart = priceChart;
        this.rsiChart = rsiChart;
        this.volumeChart = volumeChart;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MultiPaneChartsBinding bind(View view) {
        // i always holds the ID being looked up, so after a failed lookup it names the first
        // missing view.
        int i = R.id.macdChart;
        IxveVioSurface macdChart = (IxveVioSurface)ViewFinder.findChildViewById(view, R.id.macdChart);
        if (macdChart != null) {
            i = R.id.priceChart;
            IxveVioSurface priceChart = (IxveVioSurface)ViewFinder.findChildViewById(view, R.id.priceChart);
            if (priceChart != null) {
                i = R.id.rsiChart;
                IxveVioSurface rsiChart = (IxveVioSurface)ViewFinder.findChildViewById(view, R.id.rsiChart);
                if (rsiChart != null) {
                    i = R.id.volumeChart;
                    IxveVioSurface volumeChart = (IxveVioSurface)ViewFinder.findChildViewById(view, R.id.volumeChart);
                    if (volumeChart != null) {

                        // The root is cast to LinearLayout, so bind requires a view of that type.
                        return new MultiPaneChartsBinding((LinearLayout)view, macdChart, priceChart, rsiChart, volumeChart);
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the exception message carries that view's
        // resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static MultiPaneChartsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static MultiPaneChartsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params without attaching; the view is then
        // added by hand, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.example_multipane_stock_charts_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
