/*
 * Adds access to the z list and a three-value append on top of an XY series source.
 */
package unnamed;

/**
 * An XY series whose points also carry a z value.
 */
public interface ZDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends XySeriesSource<TX, TY> {
    SortedValueList<TZ> getZValues();

    void append(TX x, TY y, TZ z);
}
