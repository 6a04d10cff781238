/*
 * Maps grid indices to evenly spaced values. Index 0 gives the minimum and the last index (size
 * minus 1) gives the maximum. Example: minX 0, maxX 10, gridWidth 11 give stepX 1, so getXValue(3)
 * returns 3.
 */
package unnamed;

public class LinearRangeMapper extends GridIndexer {

    public final double stepY;
    public final double stepX;
    public final double minY;
    public final double minX;

    public LinearRangeMapper(int gridWidth, int gridHeight, double minX, double maxX, double minY, double maxY) {
        super(gridWidth, gridHeight);

        this.minY = minY;
        this.minX = minX;

        this.stepY = (maxY - minY) / (gridHeight - 1);
        this.stepX = (maxX - minX) / (gridWidth - 1);
    }

    public final double getXValue(int row) {
        return minX + stepX * row;
    }

    public final double getYValue(int column) {
        return minY + stepY * column;
    }
}
