/*
 * Finds a flatbuffer metadata block inside a binary buffer and reads it as a MetadataList.
 * findMetadataRange walks a big-endian layout: a count, a directory of tagged 16-byte entries,
 * then, at the matched entry's offset, a list of tagged 12-byte sub-entries whose offset marks the
 * block. The DataReader interface lets the walk run over any source that can read and skip, and
 * parseMetadata supplies a ByteBuffer-backed one.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import androidx.emoji2.text.flatbuffer.MetadataList;

public class Mp4MetadataParser {

    public static class BufferDataReader implements DataReader {
        public final ByteBuffer buffer;

        public BufferDataReader(ByteBuffer buffer2) {
            this.buffer = buffer2;
            // Sets the order on the passed buffer itself, so every multi-byte read below is
            // big-endian.
            buffer2.order(ByteOrder.BIG_ENDIAN);
        }

        @Override
        public long position2() {
            return (long) this.buffer.position();
        }

        /**
         * Moves the position forward by bytes, or back when bytes is negative; findMetadataRange
         * relies on this to jump to an absolute offset.
         */
        @Override
        public void skip(int bytes) {
            ((Buffer) this.buffer).position(this.buffer.position() + bytes);
        }

        @Override
        public int readUnsignedShort() {
            // getShort is signed; unsignedShort maps, say, -1 back to 65535.
            return Mp4MetadataParser.unsignedShort(this.buffer.getShort());
        }

        @Override
        public long readUnsignedInt() {
            return Mp4MetadataParser.unsignedInt(this.buffer.getInt());
        }

        @Override
        public int readInt() {
            return this.buffer.getInt();
        }
    }

    public interface DataReader {
        int readInt();

        long readUnsignedInt();

        int readUnsignedShort();

        void skip(int i);

        long position2();
    }

    public static class ChunkRef {
        public final long offset;

        /**
         * Only the offset is kept.
         */
        public ChunkRef(long offset2, long size) {
            this.offset = offset2;
        }

        public long getOffset() {
            return this.offset;
        }
    }

    public static MetadataList parseMetadata(ByteBuffer buffer) throws IOException {
        // Works on a duplicate so the caller's buffer keeps its own position; found offsets are
        // used as absolute positions.
        ByteBuffer metadata = buffer.duplicate();
        ((Buffer) metadata).position((int) findMetadataRange(new BufferDataReader(metadata)).getOffset());
        return MetadataList.getRootAsMetadataList(metadata);
    }

    public static ChunkRef findMetadataRange(DataReader reader) throws IOException {
        // Skips a 4-byte leading field, then reads the entry count; counts above 100 are rejected.
        reader.skip(4);
        int capacity = reader.readUnsignedShort();
        if (capacity <= 100) {
            // Skips the 6 bytes after the count, reaching the first directory entry.
            reader.skip(6);
            long metaPosition = -1;
            int i = 0;
            while (true) {
                if (i >= capacity) {
                    break;
                }
                // Each entry is a 4-byte tag, 4 skipped bytes, a 4-byte unsigned offset and 4 more
                // skipped bytes; the first entry whose tag equals the constant ends the scan.
                int t = reader.readInt();
                reader.skip(4);
                long offset = reader.readUnsignedInt();
                reader.skip(4);
                if (1835365473 == t) {
                    metaPosition = offset;
                    break;
                }
                i++;
            }
            if (metaPosition != -1) {
                // Jumps to the matched table by skipping the distance from the current position,
                // which may be backwards.
                reader.skip((int) (metaPosition - reader.position2()));
                // Skips 12 bytes at the table start, then reads how many sub-entries follow.
                reader.skip(12);
                long count = reader.readUnsignedInt();
                for (int i2 = 0; i2 < count; i2++) {
                    // Each sub-entry is tag, offset, size; either of two tags is accepted, and its
                    // offset is relative to the table start. A table at 200 with sub-offset 40
                    // gives a block at 240.
                    int t2 = reader.readInt();
                    long offset2 = reader.readUnsignedInt();
                    long size = reader.readUnsignedInt();
                    if (1701669481 == t2 || 1164798569 == t2) {
                        return new ChunkRef(metaPosition + offset2, size);
                    }
                }
            }
            // Reached when no directory entry matched, or no sub-entry carried an accepted tag.
            throw new IOException("Cannot read metadata.");
        }
        throw new IOException("Cannot read metadata.");
    }

    public static long unsignedInt(int n) {
        // Keeps the low 32 bits, so -1 becomes 4294967295.
        return ((long) n) & 4294967295L;
    }

    public static int unsignedShort(short s) {
        return s & 65535;
    }
}
