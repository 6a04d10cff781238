/*
 * Binds the SpO labels layout: bind requires four child text views (clock, info, label, value) and
 * throws a NullPointerException naming the first one it cannot find. The constructor takes all
 * four views but keeps only the clock and value labels together with the root.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvevio.examples.R;

public final class SpoLabelsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView spoClockLabel;

  @NonNull
  public final TextView spoValueLabel;

  public SpoLabelsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView spoClockLabel,
      @NonNull TextView spoInfoLabel, @NonNull TextView spoLabel,
      @NonNull TextView spoValueLabel) {
    // spoInfoLabel and spoLabel are only checked for presence; this binding exposes no fields for
    // them.
    this.rootView = rootView;
    this.spoClockLabel = spoClockLabel;
    this.spoValueLabel = spoValueLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpoLabelsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // Each failed lookup breaks out with id set to that view's id, so the order of checks decides
    // which missing view is reported.
    missingId: {
      id = R.id.spoClockLabel;
      TextView spoClockLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (spoClockLabel == null) {
        break missingId;
      }

      id = R.id.spoInfoLabel;
      TextView spoInfoLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (spoInfoLabel == null) {
        break missingId;
      }

      id = R.id.spoLabel;
      TextView spoLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (spoLabel == null) {
        break missingId;
      }

      id = R.id.spoValueLabel;
      TextView spoValueLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (spoValueLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SpoLabelsBinding((ConstraintLayout) rootView, spoClockLabel, spoInfoLabel, spoLabel,
          spoValueLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
