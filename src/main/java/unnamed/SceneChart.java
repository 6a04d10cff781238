/*
 * Joins the themed, scene-surface, layout and component roles of a 3D chart, and exposes its
 * camera, viewport, series, scene root and three axes.
 */
package unnamed;

public interface SceneChart extends ThemedSurfaceHost, SceneSurface, SceneLayoutProvider, SceneComponent {
    ChartCamera getCamera();

    DataSeriesHolder getRenderableSeries();

    SceneEntity getRootSceneEntity();

    Viewport3D getViewport3D();

    Vector32 getWorldDimensions();

    ViewportManager getViewportManager();

    Axis getYAxis();

    Axis getXAxis();

    Axis getZAxis();
}
