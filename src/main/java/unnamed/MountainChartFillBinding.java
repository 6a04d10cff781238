/*
 * Ties the views of the mountain chart fill example's layout to typed fields: inflate inflates the
 * layout and passes its root to bind, which looks up the spinner, the toggle and the chart surface
 * by id and fails with the id of the first view it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.R;

/**
 * View binding for the mountain chart fill example: fill spinner, swap-axes toggle and chart.
 */
public final class MountainChartFillBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner fillSpinner;

  @NonNull
  public final ToggleButton swapAxesToggle;

  @NonNull
  public final IxveVioSurface surface;

  public MountainChartFillBinding(@NonNull LinearLayout rootView, @NonNull Spinner fillSpinner,
      @NonNull ToggleButton swapAxesToggle, @NonNull IxveVioSurface surface) {
    this.rootView = rootView;
    this.fillSpinner = fillSpinner;
    this.swapAxesToggle = swapAxesToggle;
    this.surface = surface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MountainChartFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MountainChartFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and then added by hand, so the parent still supplies layout
    // parameters while attachToParent alone decides whether the view joins it.
    View root = inflater.inflate(R.layout.example_mountain_chart_fill_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MountainChartFillBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so when the labelled block is left through break, the
    // message names the view that was missing.
    int id;
    missingId: {
      id = R.id.fillSpinner;
      Spinner fillSpinner = ViewFinder.findChildViewById(rootView, id);
      if (fillSpinner == null) {
        break missingId;
      }

      id = R.id.swapAxesToggle;
      ToggleButton swapAxesToggle = ViewFinder.findChildViewById(rootView, id);
      if (swapAxesToggle == null) {
        break missingId;
      }

      id = R.id.surface;
      IxveVioSurface surface = ViewFinder.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout or the cast
      // throws.
      return new MountainChartFillBinding((LinearLayout) rootView, fillSpinner, swapAxesToggle,
          surface);
    }
    // getResourceName gives the full package:type/entry name, so a missing toggle yields a message
    // ending in id/swapAxesToggle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
