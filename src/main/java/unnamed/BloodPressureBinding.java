/*
 * Binds an inflated blood-pressure layout. bind looks up four required child views by id and wraps
 * the root, a ConstraintLayout, together with the progress bar and the value text. The labelled
 * block is left at the first view not found, and id still holds that view's id, so the
 * NullPointerException thrown names it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvevio.examples.R;
import com.ixvevio.examples.components.StepProgressBar;

public final class BloodPressureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StepProgressBar bloodPressureBar;

  @NonNull
  public final TextView bloodPressureValue;

  public BloodPressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull StepProgressBar bloodPressureBar, @NonNull TextView bloodPressureValue,
      @NonNull TextView nibpInfoLabel, @NonNull TextView nibpLabel) {
    this.rootView = rootView;
    this.bloodPressureBar = bloodPressureBar;
    this.bloodPressureValue = bloodPressureValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodPressureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bloodPressureBar;
      StepProgressBar bloodPressureBar = (StepProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (bloodPressureBar == null) {
        break missingId;
      }

      id = R.id.bloodPressureValue;
      TextView bloodPressureValue = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (bloodPressureValue == null) {
        break missingId;
      }

      id = R.id.nibpInfoLabel;
      TextView nibpInfoLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (nibpInfoLabel == null) {
        break missingId;
      }

      id = R.id.nibpLabel;
      TextView nibpLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (nibpLabel == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new BloodPressureBinding((ConstraintLayout) rootView, bloodPressureBar,
          bloodPressureValue, nibpInfoLabel, nibpLabel);
    }
    // getResourceName turns the numeric id into its resource name for the message, so a missing
    // value view is reported by a name ending in bloodPressureValue rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
