/*
 * Root entity that keeps a reference to its chart and owns the axis cube, attaching it as a child
 * at construction.
 */
package unnamed;

/**
 * The root of the scene of a 3D surface: the axis cube and the entities of the surface's series.
 */
public class RootSceneEntity extends SceneEntity {
    public final SceneChart chart;
    public final AxisCubeEntity axisCube = new AxisCubeEntity();

    public RootSceneEntity(SceneChart chart) {
        this.chart = chart;
        addEntity(axisCube);
    }
}
