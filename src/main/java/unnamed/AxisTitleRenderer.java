/*
 * Splits an axis title's work into measure, the desired sizes, arrange into a rect, and draw;
 * closing comes from Closeable2.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Measures, places and draws the title of an axis.
 */
public interface AxisTitleRenderer extends Closeable2 {
    void measure(Axis2 axis);

    int getDesiredWidth();

    int getDesiredHeight();

    void arrange(Rect rect, Axis2 axis);

    void invalidateAxis();

    void drawAxis(RenderContext renderContext, BrushFactory brushFactory);
}
