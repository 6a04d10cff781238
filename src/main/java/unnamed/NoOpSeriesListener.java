package unnamed;

/**
 * Every drawing hook is empty, so this type draws nothing for SceneChart.
 */
public class NoOpSeriesListener extends Surface3DBase<SceneChart> {

    public NoOpSeriesListener() {
        super(SceneChart.class);
    }

    @Override
    public void drawSurface3D(final AxisBase xAxis) {
    }

    @Override
    public void onDraw(final AxisBase axis) {
    }

    @Override
    public void onRender(final AxisBase axis) {
    }
}
