/*
 * Holds the series area's layout bounds and posts a layout runnable only when those bounds change,
 * following the same pattern as ChartModifierSurface.
 */
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.ixvevio.charting.visuals.layout.LayoutableViewGroup;
import unnamed.LayoutRectHolder;
import unnamed.UiThread;

public class RenderableSeriesArea extends LayoutableViewGroup implements LayoutRectHolder {

    /**
     * Returned directly by getLayoutRect, so the stored bounds are shared, not copied.
     */
    public final Rect layoutRect = new Rect();

    public final Runnable layoutRunnable = new UiThread.LayoutViewRunnable(this);

    public RenderableSeriesArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final int getLayoutWidth() {
        return layoutRect.width();
    }

    @Override
    public final int getLayoutHeight() {
        return layoutRect.height();
    }

    @Override
    public final Rect getLayoutRect() {
        return layoutRect;
    }

    @Override
    public void layoutArea(int left, int top, int right, int bottom) {
        Rect rect = this.layoutRect;

        // Comparing all four edges first keeps identical calls from posting the shared runnable
        // again.
        if (!(rect.left == left && rect.top == top && rect.right == right && rect.bottom == bottom)) {
            rect.set(left, top, right, bottom);
            post(layoutRunnable);
        }
    }
}
