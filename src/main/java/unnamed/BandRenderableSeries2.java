/*
 * Draws a series whose inner radius comes from bandWidth. Properties set bandWidth, a style update
 * copies it onto the model's innerRadius, and each draw passes the model's points through the
 * ItemDrawer service, hit-tests them when a hit test is active, then resets the drawer.
 */
package unnamed;

import android.graphics.Canvas;

import java.util.ArrayList;

public class BandRenderableSeries2
        extends PieDonutRenderableSeriesBase {

    public float bandWidth;

    //#region Initialization

    public BandRenderableSeries2() {
        this(new LineSeriesModel(), new LineHitTestModifier());
    }

    public BandRenderableSeries2(LineSeriesModel model, SeriesTouchHandler<LineSeriesModel> hitTestModifier) {
        super(model, hitTestModifier);
    }

    //#endregion

    //#region RenderableSeriesBase Overrides

    @Override
    public void onDraw(Canvas canvas, SeriesHost context) {
        LineSeriesModel model = (LineSeriesModel) getModel();
        ItemDrawer seriesRenderer = getServices().getService(ItemDrawer.class);
        seriesRenderer.render(canvas, model);
        ArrayList<RenderableSeriesState> drawingData = model.points;
        // The same extent value goes to both drawItems and hitTest, so drawing and hit testing use
        // one animation state.
        float animationFactor = getExtent();
        seriesRenderer.drawItems(drawingData, animationFactor);
        if (isHitTestActive()) {
            // Labels sit halfway between the outer radius and the inner radius; for example,
            // seriesWidth 100 and bandWidth 60 give 80.
            float halfStrokeWidth = (seriesWidth + bandWidth) * 0.5f;
            seriesRenderer.hitTest(drawingData, hitPoint, halfStrokeWidth, animationFactor);
        }
        seriesRenderer.reset();
    }

    @Override
    public void onUpdateStyle(SeriesHost context) {
        super.onUpdateStyle(context);
        // The context is cast to LineSeriesModel, so a host of any other type throws
        // ClassCastException here.
        LineSeriesModel params = (LineSeriesModel) context;
        params.innerRadius = bandWidth;
    }

    @Override
    public void onApplyProperties(Properties props) {
        // bandWidth is set before the base call, so anything that call triggers already sees the
        // new width.
        bandWidth = props.bandWidth;
        super.onApplyProperties(props);
    }
}
