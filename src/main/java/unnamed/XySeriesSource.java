package unnamed;

public interface XySeriesSource<TX extends Comparable<TX>, TY extends Comparable<TY>> extends TypedLinkedMap<TX, TY> {
    SortedValueList<TY> getYValues();
}
