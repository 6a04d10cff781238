package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public class BackgroundUtils {
    /**
     * 0 gives RoundShapeStrategy and 1 gives ArcSegment. Any other value gives the default, which
     * is also round.
     */
    public static ShapeStrategy createStrategy(int strategyType) {
        ShapeStrategy result;
        switch(strategyType) {
            case 0:
                result = new RoundShapeStrategy();
                break;
            case 1:
                result = new ArcSegment();
                break;
            default:
                result = createDefaultStrategy();
        }
        return result;
    }

    public static ShapeStrategy createDefaultStrategy() {
        return new RoundShapeStrategy();
    }

    public static MarkerHelper createNoStrategy() {
        return new MarkerHelper();
    }

    /**
     * Does nothing unless the view's background is a ShapeBackgroundDrawable.
     */
    public static void setCornerRadius(View view, float cornerRadius) {
        Drawable background = view.getBackground();
        if (background instanceof ShapeBackgroundDrawable) {
            ShapeBackgroundDrawable materialBackground = (ShapeBackgroundDrawable) background;
            materialBackground.setCornerRadius(cornerRadius);
        }
    }

    /**
     * Does nothing unless the view's background is a ShapeBackgroundDrawable.
     */
    public static void refresh(View view) {
        Drawable background = view.getBackground();
        if (background instanceof ShapeBackgroundDrawable) {
            ShapeBackgroundDrawable materialBackground = (ShapeBackgroundDrawable) background;
            applyTo(view, materialBackground);
        }
    }

    public static void applyTo(View view, ShapeBackgroundDrawable background) {
        // Pushes the parent offset only when the drawable reports that a refresh is required.
        if (background.isRefreshRequired()) {
            background.applyParentValue(ViewMetrics.getParentOffset(view));
        }
    }
}
