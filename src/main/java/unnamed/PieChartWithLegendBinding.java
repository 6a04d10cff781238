/*
 * Binds the views of a pie chart layout: a root linear layout, a pie chart surface and a legend.
 * The inflate methods build the view tree from the layout resource and pass it to bind. bind looks
 * up each required child by id and builds a holder exposing them. If a child is missing, binding
 * stops with an exception that names that child's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevio.charting.visuals.SciPieChartSurface;
import com.ixvevio.charting.visuals.legend.IxveVioLegend;
import com.ixvevio.examples.R;

public final class PieChartWithLegendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SciPieChartSurface pieChart;

  @NonNull
  public final IxveVioLegend legend;

  public PieChartWithLegendBinding(@NonNull final LinearLayout rootView,
      @NonNull final SciPieChartSurface pieChart, @NonNull final IxveVioLegend legend) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.legend = legend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieChartWithLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieChartWithLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.example_single_pie_chart_with_legend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieChartWithLegendBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first view, in the order
    // shown, that could not be found.
    missingId: {
      id = R.id.pieChart;
      SciPieChartSurface pieChart = ViewFinder.findChildViewById(rootView, R.id.pieChart);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.pieChartLegend;
      IxveVioLegend legend = ViewFinder.findChildViewById(rootView, R.id.pieChartLegend);
      if (legend == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout fails with a
      // ClassCastException.
      return new PieChartWithLegendBinding((LinearLayout) rootView, pieChart, legend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
