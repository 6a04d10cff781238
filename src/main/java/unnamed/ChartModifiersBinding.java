/*
 * Binds the views of a 3D chart layout: a root linear layout, two buttons and a 3D surface. The
 * inflate methods build the view tree from the layout resource and pass it to bind. bind looks up
 * each required child by id and builds a holder whose final fields expose them. If a child is
 * missing, binding stops with an exception that names that child's resource.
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

public final class ChartModifiersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button rotateHorizontalButton;

  @NonNull
  public final Button rotateVerticalButton;

  @NonNull
  public final IxveVioSurface3D surface;

  public ChartModifiersBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button rotateHorizontalButton, @NonNull final Button rotateVerticalButton,
      @NonNull final IxveVioSurface3D surface) {
    this.rootView = rootView;
    this.rotateHorizontalButton = rotateHorizontalButton;
    this.rotateVerticalButton = rotateVerticalButton;
    this.surface = surface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartModifiersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartModifiersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.example_chart3d_modifiers_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartModifiersBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break out of this block it names the first required
    // view that was not found. The lookups run in the order shown.
    missingId: {
      id = R.id.rotateHorizontal;
      Button rotateHorizontalButton = ViewFinder.findChildViewById(rootView, R.id.rotateHorizontal);
      if (rotateHorizontalButton == null) {
        break missingId;
      }

      id = R.id.rotateVertical;
      Button rotateVerticalButton = ViewFinder.findChildViewById(rootView, R.id.rotateVertical);
      if (rotateVerticalButton == null) {
        break missingId;
      }

      id = R.id.surface3d;
      IxveVioSurface3D surface = ViewFinder.findChildViewById(rootView, R.id.surface3d);
      if (surface == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout fails with a
      // ClassCastException rather than the missing-view exception.
      return new ChartModifiersBinding((LinearLayout) rootView, rotateHorizontalButton, rotateVerticalButton,
          surface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
