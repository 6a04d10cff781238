package unnamed;

/**
 * A Integer value list whose values live in a primitive array.
 */
public interface IntValues extends SortedValueList<Integer> {
    /**
     * The live backing array; only the first size() entries hold values.
     */
    int[] getItemsArray();
}
