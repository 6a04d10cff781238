/*
 * Connects the heatmap chart layout's views to typed fields. inflate and inflateWithParent inflate
 * the layout and hand it to bind, which looks up the colour map and the surface and throws if
 * either is missing. The root view must be a FrameLayout, since bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvevio.charting.visuals.IxveVioHeatmapColourMap;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.R;

public final class HeatmapChartFragmentBinding implements ViewBinding {
    public final IxveVioHeatmapColourMap heatmapColourMap;
    public final FrameLayout root;
    public final IxveVioSurface surface;

    public HeatmapChartFragmentBinding(FrameLayout frameLayout, IxveVioHeatmapColourMap heatmapColourMap, IxveVioSurface surface) {
        this.root = frameLayout;
        this.heatmapColourMap = heatmapColourMap;
        this.surface = surface;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    public static HeatmapChartFragmentBinding bind(View view) {
        // i holds the ID currently being looked up, so the exception names the first view that was
        // not found.
        int i = R.id.heatmapColourMap;
        IxveVioHeatmapColourMap ixveVioHeatmapColourMap = (IxveVioHeatmapColourMap) ViewFinder.findChildViewById(view, R.id.heatmapColourMap);
        if (ixveVioHeatmapColourMap != null) {
            i = R.id.surface;
            IxveVioSurface ixveVioSurface = (IxveVioSurface) ViewFinder.findChildViewById(view, R.id.surface);
            if (ixveVioSurface != null) {
                return new HeatmapChartFragmentBinding((FrameLayout) view, ixveVioHeatmapColourMap, ixveVioSurface);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static HeatmapChartFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view itself only when z is true; a true z with a
     * null parent throws NullPointerException at addView.
     */
    public static HeatmapChartFragmentBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup parent, boolean z) {
        View view = layoutInflater.inflate(R.layout.example_heatmap_chart_fragment, parent, false);
        if (z) {
            parent.addView(view);
        }
        return bind(view);
    }
}
