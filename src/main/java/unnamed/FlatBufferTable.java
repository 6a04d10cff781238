/*
 * Reads fields of a FlatBuffers-style table from a ByteBuffer. init locates the table and its
 * vtable; the getters then turn field positions into absolute buffer offsets or values. init has
 * to run before any getter, because the getters read buffer and the offsets that init sets.
 */
package unnamed;

import java.nio.ByteBuffer;

public class FlatBufferTable {
   public ByteBuffer buffer;
   public int vtableStart;
   public int vtableLength;
   public int tableOffset;

   public FlatBufferTable() {
      PlatformFactory.getInstance();
   }

   public int getIndirectInt(int positionOffset) {
      int field = positionOffset + this.tableOffset;
      return this.buffer.getInt(field + this.buffer.getInt(field));
   }

   public void init(int offset, ByteBuffer buffer) {
      this.buffer = buffer;
      short length;
      if (buffer != null) {
         this.tableOffset = offset;
         // The table's first int is the signed distance back to its vtable: offset 100 holding 12
         // puts the vtable at 88, and the short read there becomes the vtable length.
         this.vtableStart = this.tableOffset - buffer.getInt(this.tableOffset);
         length = this.buffer.getShort(this.vtableStart);
      } else {
         this.vtableStart = this.tableOffset = 0;
         length = 0;
      }

      this.vtableLength = length;
   }

   public int getVectorOffset(int positionOffset) {
      int field = positionOffset + this.tableOffset;
      return field + this.buffer.getInt(field) + 4;
   }

   // Fields beyond the vtable length are absent and report offset 0.
   public int getFieldOffset(int position) {
      return position < this.vtableLength ? this.buffer.getShort(this.vtableStart + position) : 0;
   }

   public int getIndirectOffset(int offset) {
      return offset + this.buffer.getInt(offset);
   }
}
