/*
 * Factories for corner treatments used in Material shape appearances, plus view helpers that act
 * on a view's background only when it is a MaterialShapeDrawable. Those helpers either set its
 * corner size or sync its elevation overlay with the view's ancestors.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.internal.ViewUtils;

public class BackgroundUtils {
    /**
     * 0 gives RoundedCornerTreatment and 1 gives ArcSegment. Any other value gives the default, which
     * is also round.
     */
    public static CornerTreatment createStrategy(int strategyType) {
        CornerTreatment result;
        switch(strategyType) {
            case 0:
                result = new RoundedCornerTreatment();
                break;
            case 1:
                result = new ArcSegment();
                break;
            default:
                result = createDefaultStrategy();
        }
        return result;
    }

    /**
     * createStrategy uses this as its fallback, so an unknown type gets the same treatment as type
     * 0.
     */
    public static CornerTreatment createDefaultStrategy() {
        return new RoundedCornerTreatment();
    }

    public static MarkerHelper createNoStrategy() {
        return new MarkerHelper();
    }

    /**
     * Does nothing unless the view's background is a MaterialShapeDrawable.
     */
    public static void setCornerRadius(View view, float cornerRadius) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable materialBackground = (MaterialShapeDrawable) background;
            materialBackground.setCornerSize(cornerRadius);
        }
    }

    /**
     * Does nothing unless the view's background is a MaterialShapeDrawable.
     */
    public static void refresh(View view) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable materialBackground = (MaterialShapeDrawable) background;
            applyTo(view, materialBackground);
        }
    }

    /**
     * Only drawables with the elevation overlay enabled are changed.
     * ViewUtils.getParentAbsoluteElevation supplies the summed elevation of the view's ancestors,
     * so the overlay tint reflects the view's depth in the hierarchy and not just its own
     * elevation.
     */
    public static void applyTo(View view, MaterialShapeDrawable background) {
        if (background.isElevationOverlayEnabled()) {
            background.setParentAbsoluteElevation(ViewUtils.getParentAbsoluteElevation(view));
        }
    }
}
