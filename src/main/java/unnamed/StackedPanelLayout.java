package unnamed;

public class StackedPanelLayout extends AxisLayoutBase {
    public StackedPanelLayout() {
    }

    @Override
    public void layout(int left, int top, int right, int bottom) {
        AxisLayoutBase.layoutAxes(left, top, right, this.items);
    }

    /**
     * Stacked axes add their sizes. The size only grows, so axes of 40 and 30 give at least 70.
     */
    @Override
    public void measure(int priorAxesSize, int availableLength, LayoutMargins measurements) {
        measurements.bottomSize = Math.max(measurements.bottomSize, measureAxes());
    }
}
