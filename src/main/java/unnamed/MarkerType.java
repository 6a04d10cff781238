/*
 * A plain enum whose constants carry no numeric code of their own.
 */
package unnamed;

/**
 * How the points of a 3D series are drawn: as single pixels, as a textured quad facing the camera,
 * or as an instanced mesh.
 */
public enum MarkerType {
    Pixel,
    TexturedQuad,
    InstancedMesh
}
