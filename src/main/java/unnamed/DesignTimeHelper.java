package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * In a layout editor (edit mode) a chart surface gets no render surface; this shows the surface's
 * class name in its place instead.
 */
public final class DesignTimeHelper {
    private DesignTimeHelper() {
    }

    public static void initialize(ViewGroup surface, Context context) {
        final TextView label = new TextView(context);
        label.setText(surface.getClass().getSimpleName());
        label.setGravity(Gravity.CENTER);
        surface.addView(label, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
