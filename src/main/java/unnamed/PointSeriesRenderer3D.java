package unnamed;

public class PointSeriesRenderer3D extends HitTestableRenderer<PointCloudSeries3D>
{
    public PointSeriesRenderer3D()
    {
        super(PointCloudSeries3D.class);
    }

    @Override
    public void drawPointAt(final DrawBatch drawBatch, final float x, final float y, final float z) {
        final PointCloudSeries3D renderableSeries3D = this.renderableSeries;
        // The color is computed per point from the series colormap, color range and opacity at
        // this position.
        final int color = PointFactory.computeColor(renderableSeries3D.defaultColor, renderableSeries3D.colorMap, renderableSeries3D.colorRange, renderableSeries3D.getOpacity(), x, y, z);
        PointFactory.drawPoint(drawBatch, x, y, z, this.renderableSeries, color);
    }
}
