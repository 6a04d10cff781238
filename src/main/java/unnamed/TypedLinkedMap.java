/*
 * A series contract typed by comparable X and Y values. It exposes their classes, coordinate
 * calculators and ranges, plus iterators and forward or backward linking over integer ranges. It
 * also covers capacity, locking and a lock object.
 */
package unnamed;

public interface TypedLinkedMap<TX extends Comparable<TX>, TY extends Comparable<TY>>
    extends LinkedSeries, Toggleable {
  SeriesType getLinkType();

  void setCapacity(Integer capacity);

  CoordinateCalculator<TY> getYCalculator();

  MutableSeries<TY> getReverseIterator(DataScale dataScale, boolean resetToFirst);

  Class<TX> getXType();

  MutableSeries<TY> getForwardIterator(IntegerRange range, boolean resetToLast);

  void linkForward(IntegerRange range, DataScale dataScale);

  MutableSeries<TY> getYRange();

  void setLocked(boolean locked);

  CoordinateCalculator<TX> getXCalculator();

  void linkBackward(IntegerRange range, DataScale dataScale);

  MutableSeries<TX> getXRange();

  Class<TY> getYType();

  Lock2 getLock();
}
