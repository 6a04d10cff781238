/*
 * Overlay surface that records the bounds it is given and posts a layout runnable whenever those
 * bounds change. It ignores every attempt to set a background.
 */
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import unnamed.Axis2;
import unnamed.CoordinateUtils;
import unnamed.ModifierSurface;
import unnamed.SurfaceLayout;
import unnamed.UiThread;

public class ChartModifierSurface extends SurfaceLayout implements ModifierSurface {

    /**
     * Returned directly by getLayoutRect, so callers share the stored bounds and can change them.
     */
    public final Rect layoutRect = new Rect();

    /**
     * Created once and reused, so every post queues the same runnable instance.
     */
    public final Runnable layoutRunnable = new UiThread.LayoutViewRunnable(this);

    public ChartModifierSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartModifierSurface(Context context) {
        super(context);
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
        Rect rect = layoutRect;

        // Unchanged bounds post nothing, so repeated identical layout calls do not queue extra
        // layout passes.
        if (!(rect.left == left && rect.top == top && rect.right == right && rect.bottom == bottom)) {
            rect.set(left, top, right, bottom);
            post(layoutRunnable);
        }
    }

    @Override
    public void translatePoint(PointF point, Axis2 axis) {
        CoordinateUtils.convertToLocal(this, point, axis.getModifierSurface().getView());
    }

    // unsupported setters

    @Override
    public void setBackground(Drawable background) {
        // do nothing
    }

    /**
     * Like setBackground above and setBackgroundResource below, this ignores the call, so styling
     * code cannot give the surface a background.
     */
    @Override
    public void setBackgroundColor(int color) {
        // do nothing
    }

    @Override
    public void setBackgroundResource(int resid) {
        // do nothing
    }
}
