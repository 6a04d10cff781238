/*
 * Holds typed references to the views of the add-points performance layout: a LinearLayout root,
 * four buttons and a chart surface. inflate creates the layout and optionally adds it to a parent,
 * then calls bind. bind looks up each required child by id in a fixed order and builds the
 * binding. If any child is missing, it throws a NullPointerException naming that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.R;

public final class ExamplePerformanceBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button append100k;

  public final Button append10k;

  public final Button appendMLN;

  public final Button reset;

  public final IxveVioSurface surface;

  public ExamplePerformanceBinding(LinearLayout rootView, Button append100k,
      Button append10k, Button appendMLN, Button reset,
      IxveVioSurface surface) {
    this.rootView = rootView;
    this.append100k = append100k;
    this.append10k = append10k;
    this.appendMLN = appendMLN;
    this.reset = reset;
    this.surface = surface;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ExamplePerformanceBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ExamplePerformanceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are resolved against it, but attaching is done
    // separately; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.example_add_points_performance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExamplePerformanceBinding bind(View rootView) {
    int id;
    // Any lookup that finds nothing exits the labelled block. id still holds the id last tried, so
    // the error message names the first missing view.
    missingId: {
      id = R.id.append100k;
      Button append100k = (Button) ViewFinder.findChildViewById(rootView, id);
      if (append100k == null) {
        break missingId;
      }

      id = R.id.append10k;
      Button append10k = (Button) ViewFinder.findChildViewById(rootView, id);
      if (append10k == null) {
        break missingId;
      }

      id = R.id.appendMLN;
      Button appendMLN = (Button) ViewFinder.findChildViewById(rootView, id);
      if (appendMLN == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = (Button) ViewFinder.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.surface;
      IxveVioSurface surface = (IxveVioSurface) ViewFinder.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ExamplePerformanceBinding((LinearLayout) rootView, append100k, append10k,
          appendMLN, reset, surface);
    }
    // getResourceName turns the numeric id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
