/*
 * View binding for a layout whose root is a LinearLayout holding two IxveVioSurface views,
 * overview and surface. inflate creates the layout and hands it to bind, which finds both children
 * and fails with the resource name of the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.R;

public final class StockChartFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IxveVioSurface overview;

  @NonNull
  public final IxveVioSurface surface;

  public StockChartFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull IxveVioSurface overview, @NonNull IxveVioSurface surface) {
    this.rootView = rootView;
    this.overview = overview;
    this.surface = surface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockChartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockChartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand. attachToParent therefore
    // requires a non-null parent, and the parent's layout params are still applied.
    View root = inflater.inflate(R.layout.example_real_time_ticking_stock_chart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockChartFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so leaving the block reports exactly the view that
    // was not found. overview is checked before surface.
    missingId: {
      id = R.id.overview;
      IxveVioSurface overview = (IxveVioSurface) ViewFinder.findChildViewById(rootView, id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.surface;
      IxveVioSurface surface = (IxveVioSurface) ViewFinder.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws.
      return new StockChartFragmentBinding((LinearLayout) rootView, overview, surface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
