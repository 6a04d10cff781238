/*
 * Applies gravity to rectangles on any API level. From API 17 the layout direction is passed to
 * the platform Gravity methods; below 17 it is ignored.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;

public final class GravityCompat {

    public static void applyGravity(int gravity, int width, int height, Rect container, Rect outRect, int layoutDirection) {
        if (Build.VERSION.SDK_INT >= 17) {
            Gravity.apply(gravity, width, height, container, outRect, layoutDirection);
        } else {
            Gravity.apply(gravity, width, height, container, outRect);
        }

    }

    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        // Below API 17 the gravity is masked with -8388609, clearing the bit it leaves zero, and
        // layoutDirection is not used.
        return Build.VERSION.SDK_INT >= 17 ? Gravity.getAbsoluteGravity(gravity, layoutDirection) : gravity & -8388609;
    }
}
