package unnamed;

/**
 * A Byte value list whose values live in a primitive array.
 */
public interface ByteValues extends SortedValueList<Byte> {
    /**
     * The live backing array; only the first size() entries hold values.
     */
    byte[] getItemsArray();
}
