/*
 * Binds a layout that holds a chart surface and a theme-selector spinner. inflate builds the
 * layout without attaching it, optionally adds it to the given parent, and hands the root to bind.
 * bind looks up both children by ID and wraps them together with the root, which must be a
 * LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.R;

public final class ThemeProviderChartFragmentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final IxveVioSurface surface;

  public final Spinner themeSelector;

  public ThemeProviderChartFragmentBinding(LinearLayout rootView,
      IxveVioSurface surface, Spinner themeSelector) {
    this.rootView = rootView;
    this.surface = surface;
    this.themeSelector = themeSelector;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ThemeProviderChartFragmentBinding bind(View rootView) {
    int id;
    // id always holds the last ID looked up, so when a break leaves this block the exception names
    // exactly the view that was not found.
    missingId: {
      id = R.id.surface;
      IxveVioSurface surface = (IxveVioSurface) ViewFinder.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.themeSelector;
      Spinner themeSelector = (Spinner) ViewFinder.findChildViewById(rootView, id);
      if (themeSelector == null) {
        break missingId;
      }

      // A root of any other view type fails here with a ClassCastException instead of the
      // missing-view message.
      return new ThemeProviderChartFragmentBinding((LinearLayout) rootView, surface, themeSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ThemeProviderChartFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ThemeProviderChartFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view separately, so bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.example_theme_provider_chart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
