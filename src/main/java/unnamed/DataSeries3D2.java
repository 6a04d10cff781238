/*
 * Read access to a 3D series: first and last X and Y, sizes, sorted Z values, and X, Y and Z
 * lookups by index.
 */
package unnamed;

public interface DataSeries3D2<
        TX extends Comparable<TX>,
        TY extends Comparable<TY>,
        TZ extends Comparable<TZ>>
        extends TypedLinkedMap<TX, TY> {
    TX firstX();
    int xAt(int row);
    TY firstY();
    int size();
    SortedValueList<TZ> zValues();
    TY yAt(int column);
    int count();
    TX lastX();
    TZ zAt(int column, int row);
    TY lastY();
    TX xValueAt(int index);

    int indexOfX(int index);
}
