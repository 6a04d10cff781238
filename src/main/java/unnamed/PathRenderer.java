package unnamed;

public class PathRenderer extends SeriesRendererBase<PathSeries> {

    public final PointFactory.RenderState renderState = new PointFactory.RenderState();

    public PathRenderer() {
        super(PathSeries.class);
    }

    @Override
    public void initRender(DrawBatch batch) {
        // points and basePoints start as the same array, which applyRender then fills from the
        // series.
        batch.points = batch.basePoints = PointFactory.createPoints(batch.renderPassData, xAxis, series);
    }

    @Override
    public void applyRender(DrawBatch batch) {
        PathSeries ps = (PathSeries) series;
        boolean clip = ps.clip;
        boolean w = ps.wrap;
        float h = ps.height;
        // The series is cast to both PathSeries and PathPointSource, so it must implement both or
        // the cast throws.
        PointFactory.fillPoints(batch, (PathPointSource) series, xAxis, clip, w, h, renderState);
    }
}
