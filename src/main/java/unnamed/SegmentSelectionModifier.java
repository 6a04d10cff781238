/*
 * Toggles segment selection on finger lift: onTouch acts only on ACTION_UP, hit-tests each series
 * in list order into the shared hitInfo, flips the selected flag of the first segment hit and
 * marks the touch handled.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Modifier of a pie chart surface: a tap on a segment of a pie or donut series selects it, a tap
 * on a selected segment deselects it.
 */
public class SegmentSelectionModifier extends ChartModifierBase {
    /**
     * Reused across touches; each hitTest call overwrites it.
     */
    public final DrawBatch hitInfo = new DrawBatch();

    @Override
    public void onTouch(TouchPointHandler args) {
        final MotionEvent event = args.lastEvent;
        final ChartSurface surface = getChartSurface();
        if (event == null || event.getActionMasked() != MotionEvent.ACTION_UP || surface == null) {
            return;
        }
        final ArrayList<PieDonutRenderableSeriesBase> renderableSeries = surface.getRenderableSeries();
        for (int i = 0, size = renderableSeries.size(); i < size; i++) {
            final PieDonutRenderableSeriesBase series = renderableSeries.get(i);
            if (series.hitTest(hitInfo, event.getX(), event.getY())) {
                final Segment segment = series.getSegmentsCollection().get(hitInfo.pointIndex);
                segment.setSelected(!segment.isSelected());
                args.handled = true;
                // Stops at the first hit, so one tap toggles at most one segment even where series
                // overlap.
                return;
            }
        }
    }
}
