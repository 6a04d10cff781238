package unnamed;

public interface TypedGraph<TX extends Comparable<TX>, TY extends Comparable<TY>>
    extends TypedLinkedMap<TX, TY> {
  /**
   * The high and low lists both hold values of the Y type only.
   */
  SortedValueList<TY> getHighValues();

  SortedValueList<TY> getLowValues();
}
