/*
 * Holds a byte array plus a count of used entries; clear resets the count and keeps the array.
 */
package unnamed;

public final class ByteList implements IValues<Byte> {

    public byte[] data = new byte[0];

    public int size;

    public byte[] getData() {
        return this.data;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public void clear() {
        this.size = 0;
    }
}
