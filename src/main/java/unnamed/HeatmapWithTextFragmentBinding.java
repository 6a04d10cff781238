/*
 * Binds the heatmap example layout. inflate loads the layout and hands it to bind, which looks up
 * the colour map and the surface by ID and wraps them together with the FrameLayout root. If a
 * view is missing, binding stops with a NullPointerException that names that view's ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevio.charting.visuals.IxveVioHeatmapColourMap;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.R;

public final class HeatmapWithTextFragmentBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;

    @NonNull public final IxveVioHeatmapColourMap heatmapColourMap;

    @NonNull public final IxveVioSurface surface;

    public HeatmapWithTextFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull IxveVioHeatmapColourMap heatmapColourMap, @NonNull IxveVioSurface surface) {
        this.rootView = rootView;
        this.heatmapColourMap = heatmapColourMap;
        this.surface = surface;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeatmapWithTextFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so after a break id holds the missing view's ID,
        // which is then resolved to its resource name for the message.
        missingId: {
            id = R.id.heatmapColourMap;
            IxveVioHeatmapColourMap heatmapColourMap = ViewFinder.findChildViewById(rootView, id);
            if (heatmapColourMap == null) {
                break missingId;
            }

            id = R.id.surface;
            IxveVioSurface surface = ViewFinder.findChildViewById(rootView, id);
            if (surface == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new HeatmapWithTextFragmentBinding((FrameLayout) rootView, heatmapColourMap,
                    surface);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HeatmapWithTextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeatmapWithTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so parent only supplies layout params, and it is
        // added to parent explicitly afterwards. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.example_heatmap_with_text_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
