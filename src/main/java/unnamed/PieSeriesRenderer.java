package unnamed;

public class PieSeriesRenderer extends SeriesRendererBase<PinMarker> {


	@Override
	public void onUpdateRenderData(final DrawBatch renderData) {
		// The head takes half the marker size. For example, size 20 gives 10.
		renderData.bodyShape = PointFactory.createBody( renderData.radius, stateMachine, opacityAnimator);
		renderData.headShape = PointFactory.createHead(renderData, (AnimatableElement) opacityAnimator, ((PinMarker) opacityAnimator).size/2f);
	}

	@Override
	public void onDrawRenderData(final DrawBatch renderData) {
		// opacityAnimator must be a PinMarker, or this cast throws ClassCastException.
		PinMarker marker = (PinMarker) opacityAnimator;
		float size = marker.size;
		float pinRadius = marker.pinRadius;
		PointFactory.draw( renderData, (DrawableElement) opacityAnimator, size, pinRadius);
	}

	public PieSeriesRenderer() {
		super( PinMarker.class);
	}
}
