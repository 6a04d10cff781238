/*
 * Collects view id constants: two literal ids, then aliases of the layout's R.id entries for the
 * chart surface's layers, so callers refer to these names instead of R directly.
 */
package unnamed;

import com.ixvevio.examples.R;

public final class ViewIds {
    public static final int firstViewId = 2131361929;
    public static final int secondViewId = 2131362232;

    // The views of a 2D chart surface (layout ixvevio_surface).
    public static final int RENDERABLE_SERIES_AREA = R.id.renderable_series_area;
    public static final int MODIFIER_SURFACE = R.id.modifier_surface;
    public static final int ANNOTATION_UNDERLAY = R.id.annotation_underlay_surface;
    public static final int ANNOTATION_OVERLAY = R.id.annotation_overlay_surface;
    public static final int ADORNER_LAYER = R.id.adorner_layer;
    public static final int LAYOUTABLE_VIEW_GROUP = R.id.layoutable_view_group;
}
