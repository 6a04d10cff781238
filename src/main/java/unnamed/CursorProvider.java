package unnamed;

/**
 * Makes the series info and tooltips of a 3D series for what a touch hits.
 */
public interface CursorProvider extends SceneController {
    /**
     * The tooltip of the series for a modifier of the given type.
     */
    HitInfo getHitInfo(Class<?> modifierType);
}
