/*
 * Connects the views of one inflated layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind, which looks up three buttons and the 3D surface by
 * ID below that root. bind either returns a binding holding all four views and the root, or throws
 * at the first view that is absent, so a returned binding holds no null view. getRoot gives back
 * the root LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevio.charting3d.visuals.IxveVioSurface3D;
import com.ixvevio.examples.R;

public final class AddRemoveSeries3dBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button addSeries;

    @NonNull
    public final Button removeSeries;

    @NonNull
    public final Button reset;

    @NonNull
    public final IxveVioSurface3D surface3d;

    public AddRemoveSeries3dBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button addSeries,
            @NonNull Button removeSeries,
            @NonNull Button reset,
            @NonNull IxveVioSurface3D surface3d) {
        this.rootView = rootView;
        this.addSeries = addSeries;
        this.removeSeries = removeSeries;
        this.reset = reset;
        this.surface3d = surface3d;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddRemoveSeries3dBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddRemoveSeries3dBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is always inflated unattached; when attachToParent is true the root is added on
        // the next line, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.example_add_remove_series_3d_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddRemoveSeries3dBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this labelled block
        // leaves id naming the first view not found. The lookups run in the order add, remove,
        // reset, surface.
        missingId:
        {
            id = R.id.addSeries;
            Button addSeries = ViewFinder.findChildViewById(rootView, id);
            if (addSeries == null) {
                break missingId;
            }

            id = R.id.removeSeries;
            Button removeSeries = ViewFinder.findChildViewById(rootView, id);
            if (removeSeries == null) {
                break missingId;
            }

            id = R.id.reset;
            Button reset = ViewFinder.findChildViewById(rootView, id);
            if (reset == null) {
                break missingId;
            }

            id = R.id.surface3d;
            IxveVioSurface3D surface3d = ViewFinder.findChildViewById(rootView, id);
            if (surface3d == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new AddRemoveSeries3dBinding((LinearLayout) rootView, addSeries, removeSeries, reset,
                    surface3d);
        }
        // Turns the failing ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
