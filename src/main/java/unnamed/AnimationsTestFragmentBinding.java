/*
 * Binds the views of the example_animations_test_fragment layout to typed, non-null fields: a
 * LinearLayout root, a Spinner, an IxveVioSurface and five Buttons. Both inflate overloads build
 * the view tree and pass it to bind, which finds each child by id and constructs the binding;
 * getRoot returns the root. If the layout lacks any of the seven child ids, bind throws rather
 * than returning a partial binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.R;

public final class AnimationsTestFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button scale;

  @NonNull
  public final Spinner seriesSelector;

  @NonNull
  public final IxveVioSurface surface;

  @NonNull
  public final Button sweep;

  @NonNull
  public final Button translateX;

  @NonNull
  public final Button translateY;

  @NonNull
  public final Button wave;

  public AnimationsTestFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button scale,
      @NonNull Spinner seriesSelector, @NonNull IxveVioSurface surface, @NonNull Button sweep,
      @NonNull Button translateX, @NonNull Button translateY, @NonNull Button wave) {
    this.rootView = rootView;
    this.scale = scale;
    this.seriesSelector = seriesSelector;
    this.surface = surface;
    this.sweep = sweep;
    this.translateX = translateX;
    this.translateY = translateY;
    this.wave = wave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationsTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationsTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent, while attaching is done separately below, so the inflated view itself is what gets
    // bound.
    View root = inflater.inflate(R.layout.example_animations_test_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationsTestFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view, and breaking out of this block skips the
    // constructor; id still holds that view's id for the error message, for example R.id.sweep
    // when the first three views were found.
    missingId: {
      id = R.id.scale;
      Button scale = ViewFinder.findChildViewById(rootView, id);
      if (scale == null) {
        break missingId;
      }

      id = R.id.seriesSelector;
      Spinner seriesSelector = ViewFinder.findChildViewById(rootView, id);
      if (seriesSelector == null) {
        break missingId;
      }

      id = R.id.surface;
      IxveVioSurface surface = ViewFinder.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.sweep;
      Button sweep = ViewFinder.findChildViewById(rootView, id);
      if (sweep == null) {
        break missingId;
      }

      id = R.id.translateX;
      Button translateX = ViewFinder.findChildViewById(rootView, id);
      if (translateX == null) {
        break missingId;
      }

      id = R.id.translateY;
      Button translateY = ViewFinder.findChildViewById(rootView, id);
      if (translateY == null) {
        break missingId;
      }

      id = R.id.wave;
      Button wave = ViewFinder.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new AnimationsTestFragmentBinding((LinearLayout) rootView, scale, seriesSelector,
          surface, sweep, translateX, translateY, wave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
