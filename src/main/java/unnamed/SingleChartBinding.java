/*
 * View binding for the example_single_chart_fragment layout. bind looks up the chart surface by ID
 * and throws a NullPointerException naming the resource when it is missing. The inflate overloads
 * inflate the layout without attaching it, add it to the parent only when asked, and then call
 * bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.R;

/**
 * View binding for example_single_chart_fragment. The layout's root must be a LinearLayout that
 * contains a IxveVioSurface with ID surface.
 */
public final class SingleChartBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final IxveVioSurface surface;

    public SingleChartBinding(LinearLayout rootView, IxveVioSurface surface) {
        this.rootView = rootView;
        this.surface = surface;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SingleChartBinding bind(View rootView) {
        // If a view with this ID exists but is not an IxveVioSurface, the cast throws
        // ClassCastException before the null check runs.
        IxveVioSurface surface = (IxveVioSurface) ViewFinder.findChildViewById(rootView, R.id.surface);
        if (surface == null) {
            // The ID is turned into its resource name so that the exception message names the
            // missing view.
            String missingId = rootView.getResources().getResourceName(R.id.surface);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SingleChartBinding((LinearLayout) rootView, surface);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static SingleChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SingleChartBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never done by the inflater; the parent is only used for layout parameters.
        // When attachToParent is true, parent must be non-null for addView.
        View view = inflater.inflate(R.layout.example_single_chart_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
