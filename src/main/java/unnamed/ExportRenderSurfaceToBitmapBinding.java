/*
 * Inflates the export example's layout, or binds an existing view, and resolves each required
 * child by id into final fields. inflate always inflates detached and attaches only on request,
 * then hands the root to bind. bind looks the children up one by one while recording the id it is
 * seeking. A missing view therefore leaves the labelled block and ends in a NullPointerException
 * naming that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.R;

/**
 * View binding for the export-to-bitmap example: render surface and theme spinners, the two
 * export buttons, the chart and the image view that shows the exported bitmap.
 */
public final class ExportRenderSurfaceToBitmapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button exportButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button renderOffscreenButton;

  @NonNull
  public final Spinner renderSurfaceSpinner;

  @NonNull
  public final IxveVioSurface surface;

  @NonNull
  public final Spinner themeSpinner;

  public ExportRenderSurfaceToBitmapBinding(@NonNull LinearLayout rootView,
      @NonNull Button exportButton, @NonNull ImageView imageView,
      @NonNull Button renderOffscreenButton, @NonNull Spinner renderSurfaceSpinner,
      @NonNull IxveVioSurface surface, @NonNull Spinner themeSpinner) {
    this.rootView = rootView;
    this.exportButton = exportButton;
    this.imageView = imageView;
    this.renderOffscreenButton = renderOffscreenButton;
    this.renderSurfaceSpinner = renderSurfaceSpinner;
    this.surface = surface;
    this.themeSpinner = themeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportRenderSurfaceToBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root comes back unattached and without layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportRenderSurfaceToBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets bind always work on the layout's own root; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.example_export_render_surface_to_bitmap_fragment, parent,
        false);
    // Attaching needs a non-null parent; with null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportRenderSurfaceToBitmapBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the block can name the view that was
    // missing.
    int id;
    // Every failed lookup breaks out of this labelled block; reaching its end means all views were
    // found.
    missingId: {
      id = R.id.exportButton;
      Button exportButton = ViewFinder.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewFinder.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.renderOffscreenButton;
      Button renderOffscreenButton = ViewFinder.findChildViewById(rootView, id);
      if (renderOffscreenButton == null) {
        break missingId;
      }

      id = R.id.renderSurfaceSpinner;
      Spinner renderSurfaceSpinner = ViewFinder.findChildViewById(rootView, id);
      if (renderSurfaceSpinner == null) {
        break missingId;
      }

      id = R.id.surface;
      IxveVioSurface surface = ViewFinder.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.themeSpinner;
      Spinner themeSpinner = ViewFinder.findChildViewById(rootView, id);
      if (themeSpinner == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ExportRenderSurfaceToBitmapBinding((LinearLayout) rootView, exportButton,
          imageView, renderOffscreenButton, renderSurfaceSpinner, surface, themeSpinner);
    }
    // Reached only through a break; getResourceName turns the missing id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
