package unnamed;

/**
 * Makes the series info and tooltips of a 3D series for what a touch hits.
 */
public interface CursorProvider extends SceneController {
}
