package unnamed;

public class PieSeriesRenderer extends SeriesRendererBase<ScaledRenderPassData> {


	@Override
	public void hitTestFallback(final DrawBatch renderData) {
		// The hit takes half the column width. For example, width 20 gives 10.
		renderData.isWithinBounds = PointFactory.isWithinBounds( renderData.touchPoint, renderPassData);
		renderData.isHit = PointFactory.isWithinPointSize(renderData, renderPassData, ((ScaledRenderPassData) renderPassData).scale/2f);
	}

	@Override
	public void hitTestFallbackRadius(final DrawBatch renderData) {
		final ScaledRenderPassData marker = renderPassData;
		float size = marker.scale;
		// A stacked column stands on the stack below it.
		final int i = renderData.pointIndex;
		float baseline = marker instanceof OffsetFloatSeries && i >= 0 && i < ((OffsetFloatSeries) marker).baseCoordinates.size() ? ((OffsetFloatSeries) marker).baseCoordinates.get(i) : marker.baselinePixel;
		PointFactory.hitTestColumn( renderData, marker, size, baseline);
	}

	public PieSeriesRenderer() {
		super( ScaledRenderPassData.class);
	}
}
