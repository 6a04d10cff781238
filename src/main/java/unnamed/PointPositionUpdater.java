package unnamed;

import com.ixvevio.charting3d.interop.TSRVector3;

public class PointPositionUpdater<T extends Series3DBase> extends AxisLabelProvider<T>
{
    public int index;

    public PointPositionUpdater(T renderableSeries) {
        super(renderableSeries);
    }

    @Override
    public void updateFrom(final HitTestInfo hitTestInfo) {
        super.updateFrom(hitTestInfo);
        this.index = hitTestInfo.pointIndex;
        // The series data must be a BufferedPointSeries; any other type throws ClassCastException
        // here.
        final BufferedPointSeries bufferedPointSeries = (BufferedPointSeries) ((Series3DBase)this.series).getSeriesData();
        final double xValue = bufferedPointSeries.xValues.get(this.index);
        final double yValue = bufferedPointSeries.yValues.get(this.index);
        final double zValue = bufferedPointSeries.zValues.get(this.index);
        // Axis labels get the raw data values, while labelState below gets world coordinates.
        this.axisLabels.set(xValue, yValue, zValue);
        final TSRVector3 worldDimensions = ((Series3DBase)this.series).getSceneContext().getWorldDimensions();
        // Coordinates are shifted so that the world is centered on the origin.
        final float halfWidth = worldDimensions.getX() * 0.5f;
        final float halfDepth = worldDimensions.getZ() * 0.5f;
        // With a world width of 100, an x coordinate of 30 becomes -20; Y is never shifted.
        final float x = bufferedPointSeries.xCoordinates.get(this.index) - halfWidth;
        final float y = bufferedPointSeries.yCoordinates.get(this.index);
        final float z = bufferedPointSeries.zCoordinates.get(this.index) - halfDepth;
        this.labelState.set(x, y, z);
    }
}
