/*
 * Callback with one method that receives the surface that has just finished drawing.
 */
package unnamed;

import com.ixvevio.charting.visuals.SciPieChartSurface;

/**
 * Told by a pie chart surface each time it has drawn its series and its modifiers have drawn on
 * top.
 */
public interface PieChartRenderedListener {
    void onRendered(SciPieChartSurface surface);
}
