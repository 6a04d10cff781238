/*
 * A single static helper that forces a size on a view outside any layout.
 */
package unnamed;

import android.view.View;

/**
 * Gives a view that is in no layout (an offscreen chart surface) a fixed size: it is measured
 * exactly at that size and laid out at the origin, so its children get their size too.
 */
public final class SurfaceSizer {
    private SurfaceSizer() {
    }

    public static void setSize(View view, int width, int height) {
        // EXACTLY specs impose the width and height whatever the view would choose; measure runs
        // first because layout relies on the measured sizes.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }
}
