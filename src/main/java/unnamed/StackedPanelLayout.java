package unnamed;

public class StackedPanelLayout extends AxisLayoutBase {
    public StackedPanelLayout() {
    }

    @Override
    public void onLayout(int left, int top, int right, int bottom) {
        AxisLayoutBase.layoutAxes(left, top, right, this.axes);
    }

    /**
     * Stacked axes add their sizes, while insets take the largest of any axis. totalSize only
     * grows, so axes of 40 and 30 give at least 70.
     */
    @Override
    public void onMeasure(int priorAxesSize, int availableLength, AxisMeasurements measurements) {
        int stackedAxisSize = 0;

        for (int i = 0; i < this.axes.size(); ++i) {
            Axis2 axis = this.axes.get(i);
            axis.measureAxis();
            AxisLayoutSize sizes = axis.getLayoutSize();
            int size = AxisLayoutBase.getAxisSize(sizes);
            stackedAxisSize += size;
            measurements.startInset = Math.max(measurements.startInset, sizes.startInset);
            measurements.endInset = Math.max(measurements.endInset, sizes.endInset);
        }

        measurements.totalSize = Math.max(measurements.totalSize, stackedAxisSize);
    }
}
