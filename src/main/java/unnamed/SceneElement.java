package unnamed;

/**
 * An element of a 3D scene, such as its camera.
 */
public interface SceneElement {
}
