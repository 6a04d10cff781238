/*
 * Reads fields of one table in a FlatBuffers-style buffer, which must first be bound to a position
 * by init2 or initTable. Each getter asks getFieldOffset for a fixed slot and reads relative to
 * tableOffset. A zero offset means the field is absent, and the getter then returns 0 or false.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FlatTable extends FlatBufferTable {

    public FlatTable init2(int position, ByteBuffer byteBuffer) {
        this.initTable(position, byteBuffer);
        return this;
    }

    public void initTable(int position, ByteBuffer byteBuffer) {
        this.init(position, byteBuffer);
    }

    public int getIntElement(int index) {
        // Slot 16 holds a vector of 4-byte ints. Element index sits at the vector start plus index
        // * 4, so index 2 is read 8 bytes past the start.
        int offset = this.getFieldOffset(16);
        return offset != 0 ? this.buffer.getInt(this.getVectorOffset(offset) + index * 4) : 0;
    }

    public int getVectorLength() {
        int offset = this.getFieldOffset(16);
        return offset != 0 ? this.getIndirectInt(offset) : 0;
    }

    /**
     * Checks if the boolean field in slot 6 is non-zero for the current table.
     *
     * @return true if the bool field is non-zero, false otherwise.
     */
    public boolean getBoolean() {
        int offset = this.getFieldOffset(6);
        return (offset != 0) && this.buffer.get(offset + this.tableOffset) != 0;
    }

    public short getShortSlot14() {
        int offset = this.getFieldOffset(14);
        return offset != 0 ? this.buffer.getShort(offset + this.tableOffset) : 0;
    }

    public int getIntSlot4() {
        int offset = this.getFieldOffset(4);
        return offset != 0 ? this.buffer.getInt(offset + this.tableOffset) : 0;
    }

    public short getShortSlot8() {
        int offset = this.getFieldOffset(8);
        return offset != 0 ? this.buffer.getShort(offset + this.tableOffset) : 0;
    }

    public short getShortSlot12() {
        int offset = this.getFieldOffset(12);
        return offset != 0 ? this.buffer.getShort(offset + this.tableOffset) : 0;
    }
}
