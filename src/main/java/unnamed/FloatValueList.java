package unnamed;

/**
 * A Float value list whose values live in a primitive array.
 */
public interface FloatValueList extends SortedValueList<Float> {
    /**
     * The live backing array; only the first size() entries hold values.
     */
    float[] getItemsArray();
}
