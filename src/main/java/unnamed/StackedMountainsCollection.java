/*
 * Applies the stack's missing-point mask to every child: wherever indices holds -1, both the top
 * and the bottom of each child's area become NaN.
 */
package unnamed;

import java.util.List;

/**
 * A group of stacked mountain series, added to a surface as one series: each child's area is filled
 * on top of the areas of the children before it; with percent stacking every stack fills 0 to 100.
 */
public class StackedMountainsCollection extends StackedCollection<ChartRenderSurface> {

    /**
     * Where a child has a NaN point (index -1), every area breaks there, as the stack has no height
     * at that point.
     */
    @Override
    public void applyIndices(int[] indices) {
        List<ChartRenderSurface> list = getSeriesList();
        for (int i = 0; i < list.size(); i++) {
            OffsetFloatSeries series = (OffsetFloatSeries) list.get(i).getRenderPassData();
            // indices is read per point and shared by all children, so it needs at least as many
            // entries as each child has points.
            for (int idx = 0; idx < series.yCoordinates.size(); idx++) {
                if (indices[idx] == -1) {
                    series.yCoordinates.set(idx, Float.NaN);
                    series.baseCoordinates.set(idx, Float.NaN);
                }
            }
        }
    }

    @Override
    public void afterRender(BrushFactory brushFactory, ViewportState context) {
    }
}
