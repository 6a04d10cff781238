/*
 * Binds a layout that holds a refresh button and a chart surface to typed fields. inflate builds
 * the view without attaching it, optionally adds it to the parent, then hands it to bind, which
 * finds both children by id and fails with a NullPointerException naming the first id it cannot
 * find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.R;

public final class FragmentBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final Button refreshButton;

  public final IxveVioSurface surface;

  public FragmentBinding(LinearLayout rootView, Button refreshButton, IxveVioSurface surface) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
    this.surface = surface;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.example_animating_stacked_column_chart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBinding bind(View rootView) {
    // Looks up every required view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.refreshData;
      Button refreshButton = ViewFinder.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.surface;
      IxveVioSurface surface = ViewFinder.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException.
      return new FragmentBinding((LinearLayout) rootView, refreshButton, surface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
