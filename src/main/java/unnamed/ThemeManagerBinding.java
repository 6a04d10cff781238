/*
 * Holds the 3D chart surface and theme spinner from a theme-manager layout whose root is a
 * LinearLayout. inflate creates the views without attaching them, optionally adds them to the
 * parent, and passes the root to bind. bind fills both fields or throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.ixvevio.charting3d.visuals.IxveVioSurface3D;
import com.ixvevio.examples.R;

public final class ThemeManagerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final IxveVioSurface3D surface3d;

  public final Spinner themeSelector;

  public ThemeManagerBinding(LinearLayout rootView,
      IxveVioSurface3D surface3d, Spinner themeSelector) {
    this.rootView = rootView;
    this.surface3d = surface3d;
    this.themeSelector = themeSelector;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ThemeManagerBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ThemeManagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.example_theme_manager_3d_chart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThemeManagerBinding bind(View rootView) {
    int id;
    // The lookups run in order, surface before spinner. The first one that returns null exits the
    // block with id set to that view's ID.
    missingId: {
      id = R.id.surface3d;
      IxveVioSurface3D surface3d = ViewFinder.findChildViewById(rootView, id);
      if (surface3d == null) {
        break missingId;
      }

      id = R.id.themeSelector;
      Spinner themeSelector = ViewFinder.findChildViewById(rootView, id);
      if (themeSelector == null) {
        break missingId;
      }

      return new ThemeManagerBinding((LinearLayout) rootView, surface3d, themeSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported by its resource name rather than its raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
