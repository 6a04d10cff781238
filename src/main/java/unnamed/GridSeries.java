/*
 * Stores one value per grid cell in a single flat series sized to the grid's cell count. (x, z)
 * cell indices are mapped to flat positions by the grid indexer. Values are exposed as doubles to
 * the mesh renderer interface.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;

public class GridSeries<T extends Comparable<T>> implements MeshRenderer {
    public final SortedValueList<T> series;
    public final GridIndexer gridData;

    /**
     * The buffer is created with capacity gridData.size and then given that size, so every cell
     * position exists before any indexed get or set.
     */
    public GridSeries(final Class<T> type, final GridIndexer gridData) {
        series = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(type, gridData.size);
        this.gridData = gridData;

        series.setSize(gridData.size);
    }

    /**
     * Unlike updateValues, this rejects input whose size differs from the grid size.
     */
    public final void setValues(final IValues<T> points) {
        Preconditions.checkArgument(points.size() == gridData.size,
                "values should have same size as GridData");
        series.setRange(0, points);
    }

    public final void updateValues(final IValues<T> points) {
        series.setRange(0, points);
    }

    public final void appendValues(final MutableSeries<T> points) {
        series.forEach(points);
    }

    /**
     * Both cell accessors share gridData.indexOf, so they address the same flat position for the
     * same (x, z).
     */
    public final void setValueAt(final int xIndex, final int zIndex, final T value) {
        final int index = gridData.indexOf(xIndex, zIndex);

        series.set(index, value);
    }

    public final T getValueAt(final int xIndex, final int zIndex) {
        final int index = gridData.indexOf(xIndex, zIndex);

        return (T)series.get(index);
    }

    @Override
    public final void fillValues(final DoubleValues series, final int xCount, final int zCount) {
        this.series.copyValues(series, xCount, zCount);
    }

    @Override
    public final double getValue(final int index) {
        return series.getDouble(index);
    }
}
