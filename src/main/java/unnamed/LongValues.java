package unnamed;

/**
 * A Long value list whose values live in a primitive array.
 */
public interface LongValues extends SortedValueList<Long> {
    /**
     * The live backing array; only the first size() entries hold values.
     */
    long[] getItemsArray();
}
