package unnamed;

/**
 * A Double value list whose values live in a primitive array.
 */
public interface DoubleValues2 extends SortedValueList<Double> {
    /**
     * The live backing array; only the first size() entries hold values.
     */
    double[] getItemsArray();
}
