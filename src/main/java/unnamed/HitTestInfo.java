/*
 * Mutable result holder that a hit test fills in; its public fields are written directly.
 */
package unnamed;

/**
 * The result of a hit test on a series: whether a point was hit, the index of the point, and for
 * series of several slices or a grid, the vertex, the slice, the column and row and the X and Y
 * index of the point. Every index is -1 until a hit test sets it.
 */
public class HitTestInfo {
    public boolean isHit;
    public int pointIndex = -1;
    public int vertexId = -1;
    public int sliceIndex = -1;
    public int columnIndex = -1;
    public int rowIndex = -1;
    public int xIndex = -1;
    public int yIndex = -1;

    /**
     * True while no hit test has found a point.
     */
    public boolean isEmpty() {
        // Only pointIndex is checked, so a result with isHit set but pointIndex still -1 counts as
        // empty.
        return pointIndex < 0;
    }
}
