package unnamed;

import java.util.List;

public class ChartRenderSurface extends BaseRenderSurface implements RenderableNode {
    public final ObservableFlag visibilityChecker;

    public ChartRenderSurface() {
        this(new RenderParams(), new DefaultSeriesLayer(), new DefaultPointRenderer());
    }

    public ChartRenderSurface(RenderParams params, SeriesLayer layer, PointRenderer pointRenderer) {
        super(params, layer, pointRenderer);
        this.visibilityChecker = new ListenerAdapter(chartContext);
        // Every invalidate event triggers a new layout.
        setInvalidateListener(this::handleInvalidate);
    }

    private void handleInvalidate(InvalidateEvent event) {
        invalidateLayout();
    }

    @Override
    public void drawSeries(RenderContext renderContext, BrushFactory brushFactory, RangeHost rangeHost) {
        final float alpha = getAlpha();

        // A fully transparent series draws nothing, renderData included.
        if (alpha == 0) {
            return;
        }

        final StrokeStyle stroke = getStroke();
        final PaintStyle fillStyle = getFillStyle();

        // Nothing is drawn when neither stroke nor fill is visible. A null style counts as
        // invisible.
        if ((stroke == null || !stroke.isVisible()) && (fillStyle == null || !fillStyle.isVisible())) {
            return;
        }

        // rangeHost must be a RenderParams; any other type throws ClassCastException.
        final RenderParams renderParams = (RenderParams) rangeHost;

        final SeriesPainter painter = getServices().getService(SeriesPainter.class);
        painter.prepare(renderContext, renderParams);

        final StrokeCap capStyle = StrokeStyles.getRoundStyle();
        final ColorSource fillColor = brushFactory.createFillWithOpacity(fillStyle, getFillSpec(), alpha);
        final boolean animated = renderParams.animated;
        final boolean clearBuffer = renderParams.suppressAnimation;
        final SeriesStyle seriesStyle = getSeriesStyle();
        // The fill is drawn before the stroke so the line lies on top of it.
        painter.drawBatch(capStyle, fillColor, fillColor, renderParams.xValues, renderParams.yValues, renderParams.zValues, animated, clearBuffer, false);

        final StrokeCap style = StrokeStyles.getDefaultStyle();
        final Brush brush = brushFactory.createStroke(stroke, alpha);

        // A GradientSeriesSpec style colors the stroke per segment. Any other style uses the
        // single brush.
        if (seriesStyle instanceof GradientSeriesSpec) {
            final GradientSeriesSpec userGradient = (GradientSeriesSpec) seriesStyle;
            painter.drawSegments(style, new SliceDataProvider(brushFactory, brush), renderParams.xValues, renderParams.yValues, userGradient, animated, clearBuffer);
        } else {
            painter.drawPlain(style, brush, renderParams.xValues, renderParams.yValues, animated, clearBuffer);
        }

        painter.endDraw();

        // Data rendering runs after the painter has finished.
        renderData(renderContext, brushFactory, renderParams.xValues, renderParams.yValues);
    }

    @Override
    public void prepareRender(BrushFactory brushFactory, RenderPass pass) {
        super.prepareRender(brushFactory, pass);
        RenderParams renderParams = (RenderParams) getRenderParams();
        // Refreshed on every pass. suppressAnimation is reset to false here, so clearBuffer is
        // false unless something changes it before drawing.
        renderParams.animated = shouldAnimate();
        renderParams.suppressAnimation = false;
    }

    public final boolean shouldAnimate() {
        return visibilityChecker.getValue();
    }

    @Override
    public RangeHost getSeriesData() {
        return getRenderParams();
    }

    @Override
    public final boolean isAnimated() {
        return getRenderParams().isValid();
    }

    @Override
    public TypedLinkedMap getPalette() {
        return getPaletteSource();
    }

    @Override
    public boolean isInside(DataScale xAxis, DataScale yAxis, IntSize layoutSize) {
        return checkInside(xAxis, yAxis, layoutSize);
    }

    @Override
    public void addChildren(List<Node> children) {
        children.add(this);
    }
}
