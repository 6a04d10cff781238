/*
 * Owns one direct, native-order byte buffer for vertex data and exposes float views of it. Callers
 * ask for room by primitive count, and a new buffer is allocated only when the current one is too
 * small, without carrying its contents over. The same bytes are sliced two ways that overlap:
 * point and line views at halves, and triangle, rect and quad views at thirds.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public final class VertexBuffers extends BitmapBase {

    public IntBuffer intView;
    public FloatBuffer floatView;

    public FloatBuffer pointBuffer;
    public FloatBuffer lineBuffer;

    public FloatBuffer triangleBuffer;

    public FloatBuffer rectBuffer;
    public FloatBuffer quadBuffer;

    public int capacity;

    public final void resetCapacity() {
        // Starts over at 0x20000 bytes, which is 131,072.
        allocate(0x20000);
    }

    public final void ensureCapacity(final int requiredCapacity) {
        if (capacity < requiredCapacity) {
            // Grows to twice the request, capped at 0x400000 bytes (4 MiB) unless the request itself
            // is larger. A 100,000-byte request allocates 200,000.
            allocate(Math.max(requiredCapacity, Math.min(requiredCapacity * 2, 0x400000)));
        }
    }

    public final void ensureFloats(final int count) {
        ensureCapacity(Float.BYTES * count);
    }

    public final void ensureRects(final int rectCount) {
        ensureCapacity(Float.BYTES * 4 * rectCount);
    }

    public final void ensureTriangles(final int triangleCount) {
        ensureCapacity(Float.BYTES * 3 * triangleCount);
    }

    public final void ensureQuads(final int quadCount) {
        // Bytes for 27 floats per quad: 10 quads need 1,080 bytes, tripled since quads use a third.
        ensureCapacity(3 * Float.BYTES * 3 * 9 * quadCount);
    }

    public final void ensureLines(final int lineCount) {
        // 18 floats, or 72 bytes, per line: 100 lines need 7,200 bytes.
        ensureCapacity(Float.BYTES * 2 * 9 * lineCount);
    }

    public final void allocate(final int capacity) {
        this.capacity = capacity;

        final ByteBuffer buffer = ByteBuffer.allocateDirect(capacity).order(ByteOrder.nativeOrder());
        intView = buffer.asIntBuffer();
        floatView = buffer.asFloatBuffer();

        int slicePos = 0;
        int sliceSize = capacity / 2;

        ((Buffer) buffer).position(slicePos);
        // A slice runs from the current position to the end of the buffer, so each view reaches
        // the end, not just its own share.
        pointBuffer = buffer.slice().asFloatBuffer();

        slicePos += sliceSize;
        ((Buffer) buffer).position(slicePos);
        lineBuffer = buffer.slice().asFloatBuffer();

        // At 131,072 bytes, triangles start at 0, rects at 43,690 and quads at 87,380.
        sliceSize = capacity / 3;

        ((Buffer) buffer).position(slicePos = 0);
        triangleBuffer = buffer.slice().asFloatBuffer();

        slicePos += sliceSize;
        ((Buffer) buffer).position(slicePos);
        rectBuffer = buffer.slice().asFloatBuffer();

        slicePos += sliceSize;
        ((Buffer) buffer).position(slicePos);
        quadBuffer = buffer.slice().asFloatBuffer();
    }

    @Override
    public void disposeInternal() {
        // Disposing allocates a fresh buffer of the default size rather than leaving none.
        resetCapacity();
    }
}
