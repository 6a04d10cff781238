/*
 * Builds a fresh unit mesh for one marker shape on each call. Cube, Pyramid and Sphere have their
 * own cases, and any other shape gets the cylinder. Each case fills a flat array of xyz triples
 * and an array of index triples, which are then set on a new mesh. SEGMENTS sets how finely the
 * sphere and the cylinder are divided.
 */
package unnamed;

import com.ixvevio.charting3d.interop.TSRIndexedMesh;
import com.ixvevio.charting3d.visuals.rendering.ShapeType;

/**
 * Unit meshes of the instanced point markers and columns, centred on the origin and one unit
 * across: vertex positions (x, y, z) and the triangles as index triples.
 */
public final class ShapeMeshes {
    public static final int SEGMENTS = 12;

    private ShapeMeshes() {
    }

    public static TSRIndexedMesh createMesh(ShapeType shape) {
        final float[] vertices;
        final int[] indices;
        switch (shape) {
            case Cube:
                vertices = new float[24];
                for (int i = 0; i < 8; i++) {
                    // Each bit of i picks the sign on one axis, so the 8 corners cover every
                    // combination; i = 5 (binary 101) gives (0.5, -0.5, 0.5).
                    vertices[3 * i] = (i & 1) == 0 ? -0.5f : 0.5f;
                    vertices[3 * i + 1] = (i & 2) == 0 ? -0.5f : 0.5f;
                    vertices[3 * i + 2] = (i & 4) == 0 ? -0.5f : 0.5f;
                }
                // Two triangles for each of the six faces make 36 indices.
                indices = new int[]{0, 2, 1, 1, 2, 3, 4, 5, 6, 5, 7, 6, 0, 1, 4, 1, 5, 4,
                        2, 6, 3, 3, 6, 7, 0, 4, 2, 2, 4, 6, 1, 3, 5, 3, 7, 5};
                break;
            case Pyramid:
                // Four base corners sit at y = -0.5 and the apex, index 4, at the top centre. Two
                // triangles cover the base and four more form the sides.
                vertices = new float[]{-0.5f, -0.5f, -0.5f, 0.5f, -0.5f, -0.5f, 0.5f, -0.5f, 0.5f, -0.5f, -0.5f, 0.5f, 0f, 0.5f, 0f};
                indices = new int[]{0, 1, 2, 0, 2, 3, 0, 4, 1, 1, 4, 2, 2, 4, 3, 3, 4, 0};
                break;
            case Sphere:
                // Longitude runs from 0 to SEGMENTS inclusive, so the seam column repeats at 2π
                // and every quad has its right neighbour without wrapping. With 12 segments that
                // is 13 × 13 = 169 vertices and 6 × 12 × 12 = 864 indices.
                vertices = new float[3 * (SEGMENTS + 1) * (SEGMENTS + 1)];
                indices = new int[6 * SEGMENTS * SEGMENTS];
                for (int lat = 0, v = 0; lat <= SEGMENTS; lat++) {
                    final double theta = Math.PI * lat / SEGMENTS;
                    for (int lon = 0; lon <= SEGMENTS; lon++, v += 3) {
                        final double phi = 2 * Math.PI * lon / SEGMENTS;
                        vertices[v] = (float) (0.5 * Math.sin(theta) * Math.cos(phi));
                        // Latitude 0 is the top pole (y = 0.5) and latitude SEGMENTS is the bottom
                        // pole.
                        vertices[v + 1] = (float) (0.5 * Math.cos(theta));
                        vertices[v + 2] = (float) (0.5 * Math.sin(theta) * Math.sin(phi));
                    }
                }
                for (int lat = 0, t = 0; lat < SEGMENTS; lat++) {
                    for (int lon = 0; lon < SEGMENTS; lon++, t += 6) {
                        // b is the same longitude one latitude row down, so a, b, a + 1 and b + 1
                        // bound one quad, which is split into two triangles.
                        final int a = lat * (SEGMENTS + 1) + lon, b = a + SEGMENTS + 1;
                        indices[t] = a; indices[t + 1] = b; indices[t + 2] = a + 1;
                        indices[t + 3] = a + 1; indices[t + 4] = b; indices[t + 5] = b + 1;
                    }
                }
                break;
            default:
                // Cylinder: a bottom and a top ring around the Y axis, with a centre vertex each.
                vertices = new float[3 * (2 * SEGMENTS + 2)];
                indices = new int[12 * SEGMENTS];
                for (int i = 0; i < SEGMENTS; i++) {
                    final double angle = 2 * Math.PI * i / SEGMENTS;
                    final float x = (float) (0.5 * Math.cos(angle)), z = (float) (0.5 * Math.sin(angle));
                    vertices[3 * i] = x; vertices[3 * i + 1] = -0.5f; vertices[3 * i + 2] = z;
                    vertices[3 * (i + SEGMENTS)] = x; vertices[3 * (i + SEGMENTS) + 1] = 0.5f; vertices[3 * (i + SEGMENTS) + 2] = z;
                }
                final int bottom = 2 * SEGMENTS, top = bottom + 1;
                // The two centre vertices keep x and z at the array's default 0, so only y is set.
                vertices[3 * bottom + 1] = -0.5f;
                vertices[3 * top + 1] = 0.5f;
                for (int i = 0, t = 0; i < SEGMENTS; i++, t += 12) {
                    // The modulo closes the ring: for i = 11, next is 0. Each segment adds two
                    // side triangles, one bottom fan triangle and one top fan triangle, which is
                    // 12 indices.
                    final int next = (i + 1) % SEGMENTS;
                    indices[t] = i; indices[t + 1] = next; indices[t + 2] = i + SEGMENTS;
                    indices[t + 3] = next; indices[t + 4] = next + SEGMENTS; indices[t + 5] = i + SEGMENTS;
                    indices[t + 6] = bottom; indices[t + 7] = next; indices[t + 8] = i;
                    indices[t + 9] = top; indices[t + 10] = i + SEGMENTS; indices[t + 11] = next + SEGMENTS;
                }
                break;
        }
        final TSRIndexedMesh mesh = new TSRIndexedMesh();
        mesh.setVertices(vertices);
        mesh.setIndices(indices);
        return mesh;
    }
}
