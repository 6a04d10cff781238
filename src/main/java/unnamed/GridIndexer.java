/*
 * Converts between a flat index and a column/row pair, with the constructor's first argument as
 * the row stride. For GridIndexer(4, 3), indexOf(1, 2) is 1 + 2*4 = 9, columnOf(9) is 1 and
 * rowOf(9) is 2.
 */
package unnamed;

public class GridIndexer {
    public final int width;
    public final int height;
    public final int size;

    public final int indexOf(int x, int y) {
        return  x + y * height;
    }

    public final int columnOf(int index) {
        return index % height;
    }

    public final int rowOf(int index) {
        return index / height;
    }

    public GridIndexer(int w, int h) {
        width = h;
        height = w;

        size = h * w;
    }
}
