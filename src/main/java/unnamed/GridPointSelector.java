package unnamed;

import com.ixvevio.charting3d.interop.TSRVector3;

public class GridPointSelector<T extends RenderableSeries3D> extends AxisLabelProvider<T> {
    public int row;
    public int column;

    public GridPointSelector(T surface) {
        super(surface);
    }

    @Override
    public void clear() {
        super.clear();
        // -1 marks that no grid point is selected.
        this.row = -1;
        this.column = -1;
    }

    @Override
    public void updateFrom(HitTestInfo hitTestResult) {
        super.updateFrom(hitTestResult);

        column = hitTestResult.columnIndex;
        row = hitTestResult.rowIndex;

        final ResettableCounters xz_renderableSeries = (ResettableCounters) ((RenderableSeries3D) series).getRenderPassData();
        // Values are stored row by row, with xSize entries per row. For example, xSize 10, row 2
        // and column 3 give index 23.
        int index = row * xz_renderableSeries.xSize + column;

        double xValue = xz_renderableSeries.xValues.get(index);
        double yValue = xz_renderableSeries.yValues.get(index);
        double zValue = xz_renderableSeries.zValues.get(index);
        axisLabels.set(xValue, yValue, zValue);

        // Get the world coordinates of the vertex
        TSRVector3 worldDimensions = ((RenderableSeries3D) series).getViewport().getWorldDimensions();
        // World coordinates are centred on the origin, so x and z are shifted back by half the
        // world size. For example, a world width of 200 moves x coordinate 0 to -100. Y is not
        // shifted.
        float vertexMinX = -(0.5f * worldDimensions.getX());
        float vertexMinZ = -(0.5f * worldDimensions.getZ());

        float vertexX = xz_renderableSeries.xCoordinates.get(index) + vertexMinX;
        float vertexY = xz_renderableSeries.yCoordinates.get(index);
        float vertexZ = xz_renderableSeries.zCoordinates.get(index) + vertexMinZ;

        labelState.set(vertexX, vertexY, vertexZ);
    }
}
