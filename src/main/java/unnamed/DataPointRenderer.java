/*
 * Draws each point of a PointSeries as a marker at its pixel position, coloured from the series'
 * fill, stroke and marker styles, its marker size, and the point's position and prepared size.
 */
package unnamed;

public class DataPointRenderer extends HitTestableRenderer<PointSeries> {
    public DataPointRenderer() {
        super(PointSeries.class);
    }

    @Override
    public void drawPoint(DrawBatch batch, float x, float y, float preparedPointSize) {
        PointFactory.drawMarker(batch, x, y, preparedPointSize, this.series, PointFactory.computeColor(this.series.fillStyle, this.series.strokeStyle, this.series.markerStyle, this.series.getMarkerSize(), x, y, preparedPointSize));
    }
}
