package unnamed;

/**
 * A Short value list whose values live in a primitive array.
 */
public interface ShortValues extends SortedValueList<Short> {
    /**
     * The live backing array; only the first size() entries hold values.
     */
    short[] getItemsArray();
}
