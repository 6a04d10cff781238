/*
 * The two camera projection kinds a 3D scene can choose between.
 */
package unnamed;

/**
 * How a 3D camera projects the scene: with perspective, or orthographically.
 */
public enum ProjectionMode {
    Perspective,
    Orthogonal
}
