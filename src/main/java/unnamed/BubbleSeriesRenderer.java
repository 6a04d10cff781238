/*
 * Fills bubble drawing batches: initSelection builds the points and a radius of half the series
 * radius, and computeLayout lays out the bubble at batch.index from the series radius and that
 * bubble's size.
 */
package unnamed;

public class BubbleSeriesRenderer extends SeriesRendererBase<BubbleSeries> {

	public BubbleSeriesRenderer () {
		super(BubbleSeries.class);
	}

	@Override
	public void initSelection (DrawBatch batch) {
		batch.points = PointFactory.createPoints(batch.data, axis, this.dataSeries);
		batch.radius = PointFactory.createRadius(batch, this.dataSeries, this.dataSeries.radius / 2.0f);
	}

	@Override
	public void computeLayout (DrawBatch batch) {
		final int i = batch.index;
		final float radius = this.dataSeries.radius;
		// batch.index must be a valid position in the series sizes list.
		final float size = this.dataSeries.sizes.get(i);
		PointFactory.layoutBubble(batch, this.dataSeries, radius, size);
	}
}
