package unnamed;

public interface TypedGraph<TX extends Comparable<TX>, TY extends Comparable<TY>>
    extends TypedLinkedMap<TX, TY> {
  /**
   * Incoming and outgoing lists both hold values of the Y type only.
   */
  SortedValueList<TY> getIncoming();

  SortedValueList<TY> getOutgoing();
}
