package unnamed;

public class GridPointSelector<T extends Series3DRenderer> extends AxisLabelProvider<T> {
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

        final IndexedSeriesData xz_renderableSeries = (IndexedSeriesData) owner.getLayout();
        // Values are stored row by row, with seriesCount entries per row. For example, 10 per row,
        // row 2 and column 3 give index 23.
        int index = row * xz_renderableSeries.seriesCount + column;

        double xValue = xz_renderableSeries.valuesBuffer.get(index);
        double yValue = xz_renderableSeries.seriesBuffer.get(index);
        double zValue = xz_renderableSeries.dataPointsBuffer.get(index);
        axisLabels.set(xValue, yValue, zValue);

        // The world coordinates of the vertex, X and Z already measured from the middle of the
        // world and Y from its floor.
        float vertexX = xz_renderableSeries.xValues.get(index);
        float vertexY = xz_renderableSeries.yValues.get(index);
        float vertexZ = xz_renderableSeries.zValues.get(index);

        labelState.setValues(vertexX, vertexY, vertexZ);
    }
}
