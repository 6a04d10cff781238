package unnamed;

/**
 * A modifier of a chart surface: attached to the surface's services and styled by its theme.
 */
public interface ChartModifier extends SceneController, Styleable {
}
