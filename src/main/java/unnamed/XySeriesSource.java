package unnamed;

public interface XySeriesSource<TX extends Comparable<TX>, TY extends Comparable<TY>> extends XyValuesProvider<TX, TY> {
    SortedValueList<TY> getYValues();
}
