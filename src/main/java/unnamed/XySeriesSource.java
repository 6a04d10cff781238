package unnamed;

public interface XySeriesSource<TX extends Comparable<TX>, TY extends Comparable<TY>> extends TypedLinkedMap<TX, TY> {
    SortedValueList<TY> getYValues();

    /**
     * The latest Y value; null when the series is empty.
     */
    default TY getValue() {
        final SortedValueList<TY> yValues = getYValues();
        return yValues.isEmpty() ? null : yValues.get(yValues.size() - 1);
    }
}
