/*
 * Stacked column group whose two hooks do nothing. NaN points need no extra handling here, and
 * afterRender adds nothing to the frame.
 */
package unnamed;

/**
 * A group of stacked column series, added to a surface as one series: each child's columns stand on
 * those of the children before it; with percent stacking every stack fills 0 to 100.
 */
public class StackedColumnsCollection extends StackedCollection<StackedColumnRenderableSeries> {

    /**
     * A NaN point already stands as a column of no height (its top is its bottom), so nothing is
     * left to skip.
     */
    @Override
    public void applyIndices(int[] indices) {
    }

    @Override
    public void afterRender(BrushFactory brushFactory, ViewportState context) {
    }
}
