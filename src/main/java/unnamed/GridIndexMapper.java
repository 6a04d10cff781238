/*
 * Maps a hit's flat point index to a column and row of a grid and stores both in the hit info
 * after the base lookup.
 */
package unnamed;

public abstract class GridIndexMapper<T extends ResettableCounters> extends Renderable3D<T> {
    public GridIndexMapper(Class<T> typeHint) {
        super(typeHint);
    }

    @Override
    public void setEntityFromId(HitTestInfo hitTestInfo, long entityId) {
        super.setEntityFromId(hitTestInfo, entityId);
        int index = hitTestInfo.pointIndex;
        // Example: pendingCount 5 gives 4 columns, so index 9 becomes column 1, row 2;
        // pendingCount 1 would divide by zero.
        int columns = renderer.pendingCount - 1;
        int column = index % columns;
        int row = index / columns;
        hitTestInfo.columnIndex = column;
        hitTestInfo.rowIndex = row;
    }
}
