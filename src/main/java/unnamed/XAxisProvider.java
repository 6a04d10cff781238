package unnamed;

/**
 * A chart part attached to a surface that exposes the X axis it works on.
 */
public interface XAxisProvider extends AxisContainer, SceneController
{
    Axis2 getXAxis();
}
