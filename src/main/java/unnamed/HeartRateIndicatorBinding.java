/*
 * Wraps the panel root as a typed binding. It looks up no child views, so bind only casts the
 * root.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the vital-signs heart rate panel, which the monitor layout includes.
 */
public final class HeartRateIndicatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HeartRateIndicatorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartRateIndicatorBinding bind(@NonNull View rootView) {
    // The panel root must be a ConstraintLayout, or this cast throws.
    return new HeartRateIndicatorBinding((ConstraintLayout) rootView);
  }
}
