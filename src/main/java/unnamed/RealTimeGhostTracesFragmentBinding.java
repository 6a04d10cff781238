/*
 * Binds the views of the example_real_time_ghost_traces_fragment layout: inflate builds the
 * layout, and bind looks up the seek bar, the two speed labels and the chart surface, failing on
 * the first one that is absent. The binding keeps the root, seek bar, speed value label and
 * surface as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.R;

public final class RealTimeGhostTracesFragmentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SeekBar speedSeekBar;

  public final TextView speedValue;

  public final IxveVioSurface surface;

  public RealTimeGhostTracesFragmentBinding(LinearLayout rootView,
      SeekBar speedSeekBar, TextView speedText, TextView speedValue,
      IxveVioSurface surface) {
    this.rootView = rootView;
    this.speedSeekBar = speedSeekBar;
    this.speedValue = speedValue;
    this.surface = surface;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RealTimeGhostTracesFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RealTimeGhostTracesFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, which bind
    // needs; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.example_real_time_ghost_traces_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static RealTimeGhostTracesFragmentBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so breaking out of the labelled block leaves it naming the
    // missing view for the message below.
    missingId: {
      id = R.id.seekBar;
      SeekBar speedSeekBar = ViewFinder.findChildViewById(rootView, id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.speedText;
      TextView speedText = ViewFinder.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.speedValue;
      TextView speedValue = ViewFinder.findChildViewById(rootView, id);
      if (speedValue == null) {
        break missingId;
      }

      id = R.id.surface;
      IxveVioSurface surface = ViewFinder.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new RealTimeGhostTracesFragmentBinding((LinearLayout) rootView, speedSeekBar,
          speedText, speedValue, surface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
