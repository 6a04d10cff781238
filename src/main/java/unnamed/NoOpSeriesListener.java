/*
 * Binds to SceneChart and overrides its three drawing callbacks with empty bodies, so none of them
 * draws anything.
 */
package unnamed;

public class NoOpSeriesListener extends Surface3DBase<SceneChart> {

    public NoOpSeriesListener() {
        super(SceneChart.class);
    }

    @Override
    public void drawSurface3D(final Axis xAxis) {
    }

    @Override
    public void onDraw(final Axis axis) {
    }

    @Override
    public void onRender(final Axis axis) {
    }
}
