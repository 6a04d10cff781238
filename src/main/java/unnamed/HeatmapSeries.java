/*
 * Adds to the values series what heatmap drawing reads: the visible cell ranges, the cell index
 * and colour list, the cell values and the grid geometry. getIndex reports the first visible
 * column as the start index. The scale getters expose the base class scales. clear empties only
 * the two lists; the ranges, geometry and lookup table keep their values until the next pass
 * overwrites them.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Render pass data of a uniform heatmap: the visible column and row index ranges, the data index
 * and then the colour of each visible cell (indices), the cell values, the palette mapping and
 * the cell grid in data units (origin, cell size, the start and end of the visible cells).
 */
public class HeatmapSeries extends ValuesSeriesBase {
    public final IntegerRange xRange = new IntegerRange();
    public final IntegerRange yRange = new IntegerRange();
    public final IntegerValues indices = new IntegerValues();
    public final DoubleValues values = new DoubleValues();
    public int size;
    public double xOffset;
    public double yScale;
    public int[] lookupTable;
    public double xOrigin, xCellSize, xStart, xEnd;
    public double yOrigin, yCellSize, yStart, yEnd;

    @Override
    public int getIndex() {
        return xRange.getMin();
    }

    public final DataScale getXDataScale() {
        return getXScale();
    }

    public final DataScale getYDataScale() {
        return getYScale();
    }

    /**
     * True when the chart is rotated: x runs down the screen and y across.
     */
    public final boolean isFlipped() {
        return isSwapped();
    }

    @Override
    public void clear() {
        super.clear();
        indices.clear();
        values.clear();
    }
}
