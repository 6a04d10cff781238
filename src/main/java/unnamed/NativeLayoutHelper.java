/*
 * Positions a view directly through View.setLeftTopRightBottom, and stops trying once that method
 * turns out to be missing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

public class NativeLayoutHelper extends LayoutHelperBase {
    public static boolean nativeLayoutSupported = true;

    @Override
    @SuppressLint({"NewApi"})
    public void layoutView(View view, int l, int t, int r, int b) {
        if (nativeLayoutSupported) {
            try {
                view.setLeftTopRightBottom(l, t, r, b);
            } catch (NoSuchMethodError e) {
                // The flag is static, so after one NoSuchMethodError every instance skips the call
                // and layoutView does nothing.
                nativeLayoutSupported = false;
            }
        }
    }
}
