package unnamed;

/**
 * A component of a 3D chart: the chart surface itself or a part of it, such as its camera.
 */
public interface SceneComponent {
}
