/*
 * Inflates the sandbox layout, looks up its six child views by id and hands them back as final
 * fields on one binding object. inflate never attaches while inflating; it adds the root to the
 * parent itself when asked, and bind does the lookups. A missing view stops the binding with an
 * exception that names the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevio.examples.R;

/**
 * View binding for the render surface sandbox: the surface type spinner, the four seek bars and
 * the container that hosts the chosen render surface.
 */
public final class RenderSurfaceSandboxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SeekBar opacitySeekBar;

  @NonNull
  public final FrameLayout renderSurfaceContainer;

  @NonNull
  public final Spinner renderSurfaceTypeSpinner;

  @NonNull
  public final SeekBar rotationSeekBar;

  @NonNull
  public final SeekBar translateXSeekBar;

  @NonNull
  public final SeekBar translateYSeekBar;

  public RenderSurfaceSandboxBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar opacitySeekBar, @NonNull FrameLayout renderSurfaceContainer,
      @NonNull Spinner renderSurfaceTypeSpinner, @NonNull SeekBar rotationSeekBar,
      @NonNull SeekBar translateXSeekBar, @NonNull SeekBar translateYSeekBar) {
    this.rootView = rootView;
    this.opacitySeekBar = opacitySeekBar;
    this.renderSurfaceContainer = renderSurfaceContainer;
    this.renderSurfaceTypeSpinner = renderSurfaceTypeSpinner;
    this.rotationSeekBar = rotationSeekBar;
    this.translateXSeekBar = translateXSeekBar;
    this.translateYSeekBar = translateYSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderSurfaceSandboxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderSurfaceSandboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off even when attaching, so the root is added by addView below; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.example_render_surface_sandbox_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderSurfaceSandboxBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block breaks it holds the id of the first view that was
    // not found.
    int id;
    // Labelled block: every lookup that finds nothing breaks out to the exception below, and the
    // block returns only when all six views are found.
    missingId: {
      id = R.id.opacitySeekBar;
      SeekBar opacitySeekBar = ViewFinder.findChildViewById(rootView, id);
      if (opacitySeekBar == null) {
        break missingId;
      }

      id = R.id.renderSurfaceContainer;
      FrameLayout renderSurfaceContainer = ViewFinder.findChildViewById(rootView, id);
      if (renderSurfaceContainer == null) {
        break missingId;
      }

      id = R.id.renderSurfaceTypeSpinner;
      Spinner renderSurfaceTypeSpinner = ViewFinder.findChildViewById(rootView, id);
      if (renderSurfaceTypeSpinner == null) {
        break missingId;
      }

      id = R.id.rotationSeekBar;
      SeekBar rotationSeekBar = ViewFinder.findChildViewById(rootView, id);
      if (rotationSeekBar == null) {
        break missingId;
      }

      id = R.id.translateXSeekBar;
      SeekBar translateXSeekBar = ViewFinder.findChildViewById(rootView, id);
      if (translateXSeekBar == null) {
        break missingId;
      }

      id = R.id.translateYSeekBar;
      SeekBar translateYSeekBar = ViewFinder.findChildViewById(rootView, id);
      if (translateYSeekBar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; the cast fails for any other view.
      return new RenderSurfaceSandboxBinding((LinearLayout) rootView, opacitySeekBar,
          renderSurfaceContainer, renderSurfaceTypeSpinner, rotationSeekBar, translateXSeekBar,
          translateYSeekBar);
    }
    // For example, a layout without the rotation seek bar leaves id at R.id.rotationSeekBar, and
    // getResourceName turns that id into the resource's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
