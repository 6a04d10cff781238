package unnamed;

import android.graphics.Canvas;

import java.util.ArrayList;

public class BandRenderableSeries2
        extends BandRenderableSeries {

    public float bandWidth;

    //#region Initialization

    public BandRenderableSeries2() {
        this(new LineSeriesModel(), new LineHitTestModifier());
    }

    public BandRenderableSeries2(LineSeriesModel model, HitTestModifier hitTestModifier) {
        super(model, hitTestModifier);
    }

    //#endregion

    //#region RenderableSeriesBase Overrides

    @Override
    public void onDraw(Canvas canvas, SeriesHost context) {
        LineSeriesModel model = (LineSeriesModel) getModel();
        SeriesRenderer seriesRenderer = getServices().getService(SeriesRenderer.class);
        seriesRenderer.render(canvas, model);
        ArrayList<RenderableSeriesState> drawingData = model.points;
        float animationFactor = getAvailableWidth();
        seriesRenderer.drawItems(drawingData, animationFactor);
        if (isHitTestActive()) {
            // The tolerance covers half the line plus band width; for example, seriesWidth 2 and
            // bandWidth 6 give 4 on either side.
            float halfStrokeWidth = (seriesWidth + bandWidth) * 0.5f;
            seriesRenderer.hitTest(drawingData, hitPoint, halfStrokeWidth, animationFactor);
        }
        // reset runs last, after hitTest has used the same drawing data.
        seriesRenderer.reset();
    }

    @Override
    public void onUpdateStyle(SeriesHost context) {
        super.onUpdateStyle(context);
        // Assumes the host is a LineSeriesModel; any other host throws ClassCastException.
        LineSeriesModel params = (LineSeriesModel) context;
        params.bandWidth = bandWidth;
    }

    @Override
    public void onApplyProperties(Properties props) {
        // Assigned before super so anything the base call triggers already sees the new width.
        bandWidth = props.bandWidth;
        super.onApplyProperties(props);
    }
}
