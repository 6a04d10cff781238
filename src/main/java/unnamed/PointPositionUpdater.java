package unnamed;

public class PointPositionUpdater<T extends RenderableSeries3DBase> extends AxisLabelProvider<T>
{
    public int index;

    public PointPositionUpdater(T renderableSeries) {
        super(renderableSeries);
    }

    @Override
    public void updateFrom(final HitTestInfo hitTestInfo) {
        super.updateFrom(hitTestInfo);
        this.index = hitTestInfo.pointIndex;
        // The series data must be XYZ data (XyzDataSeries3D), as every XYZ series takes; any other
        // type throws ClassCastException here.
        final XyzDataSeries3D<?, ?, ?> xyzDataSeries = (XyzDataSeries3D<?, ?, ?>) this.owner.getDataSeries();
        final double xValue = xyzDataSeries.xValues.getDouble(this.index);
        final double yValue = xyzDataSeries.yValues.getDouble(this.index);
        final double zValue = xyzDataSeries.zValues.getDouble(this.index);
        // Axis labels get the raw data values, while labelState below gets world coordinates.
        this.axisLabels.set(xValue, yValue, zValue);
        // The render pass keeps each point's world position, X and Z already measured from the
        // middle of the world and Y from its floor.
        final BufferedValuesSeries bufferedPointSeries = (BufferedValuesSeries) this.owner.getLayout();
        final float x = bufferedPointSeries.xValues.get(this.index);
        final float y = bufferedPointSeries.yValues.get(this.index);
        final float z = bufferedPointSeries.zValues.get(this.index);
        this.labelState.setValues(x, y, z);
    }
}
