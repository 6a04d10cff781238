package unnamed;

/**
 * A chart modifier as a surface's modifier collection holds it: a touch target of an event group
 * that is attached to the surface's services and styled with the surface's theme.
 */
public interface ChartModifier extends GroupedTarget, SceneController, Styleable {
}
