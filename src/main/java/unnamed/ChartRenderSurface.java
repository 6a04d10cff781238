package unnamed;

/**
 * The mountain series of a stacked group (StackedMountainsCollection): its area is filled from the
 * stack's bottom (the series before it in the group) up to its own top, which is outlined.
 */
public class ChartRenderSurface extends ChartRendererBase implements RenderableNode {
    public final ObservableFlag visibilityChecker;
    /**
     * The area fill; a change redraws the series.
     */
    public final ObservableValue<PaintStyle> fillStyle = new ObjectValue<>(invalidateListener, new SolidColorFill(0xff4682b4));

    public ChartRenderSurface() {
        this(new OffsetFloatSeries(), new PathRenderer(), new DefaultPointRenderer());
    }

    public ChartRenderSurface(OffsetFloatSeries params, HitTester layer, PointRenderer pointRenderer) {
        super(params, layer, pointRenderer);
        // A change of the flag redraws the series.
        this.visibilityChecker = new ListenerAdapter(invalidateListener);
        setPaletteProvider(new ChartFactory2());
    }

    public final PaintStyle getFillStyle() {
        return fillStyle.getValue();
    }

    public final void setFillStyle(PaintStyle value) {
        fillStyle.setValue(value);
    }

    /**
     * The area fill is mapped onto the bounds of the whole area, as the mountain's is.
     */
    public final ModifierScope getFillSpec() {
        return ModifierScope.PerPrimitive;
    }

    @Override
    public void drawContent(RenderContext renderContext, BrushFactory brushFactory, RangeHost rangeHost) {
        final float alpha = getOpacity();

        // A fully transparent series draws nothing, renderData included.
        if (alpha == 0) {
            return;
        }

        final StrokeStyle stroke = getStrokeStyle();
        final PaintStyle fillStyle = getFillStyle();

        // Nothing is drawn when neither stroke nor fill is visible. A null style counts as
        // invisible.
        if ((stroke == null || !stroke.isVisible()) && (fillStyle == null || !fillStyle.isVisible())) {
            return;
        }

        // rangeHost must be an OffsetFloatSeries; any other type throws ClassCastException.
        final OffsetFloatSeries renderParams = (OffsetFloatSeries) rangeHost;

        final ISeriesRenderer painter = getServices().getService(ISeriesRenderer.class);
        painter.beginDraw(renderContext, renderParams);

        final PointsDrawer capStyle = StrokeStyles.getRoundStyle();
        final ColorSource fillColor = fillStyle != null ? brushFactory.createFillWithOpacity(fillStyle, getFillSpec(), alpha) : null;
        final boolean animated = renderParams.animated;
        final boolean clearBuffer = renderParams.suppressAnimation;
        final AnnotationLayer seriesStyle = getAnnotationLayer();
        // Swapped, x runs down the screen and y across: the area native takes the swap, the lines and markers get y/x.
        final boolean swapped = renderParams.isSwapped();
        final com.ixvevio.core.model.FloatValues lineX = swapped ? renderParams.yCoordinates : renderParams.xCoordinates, lineY = swapped ? renderParams.xCoordinates : renderParams.yCoordinates;
        // The fill, between the tops and the bottoms, is drawn before the stroke so the line lies on
        // top of it.
        if (fillColor != null) {
            painter.drawBandArea(capStyle, fillColor, fillColor, renderParams.xCoordinates, renderParams.yCoordinates, renderParams.baseCoordinates, swapped, clearBuffer, false);
        }

        final PointsDrawer style = StrokeStyles.getDefaultStyle();
        final Brush brush = brushFactory.createStroke(stroke, alpha);

        // A StrokePaletteProvider colors the stroke per segment. Any other style uses the
        // single brush.
        if (seriesStyle instanceof StrokePaletteProvider) {
            final StrokePaletteProvider userGradient = (StrokePaletteProvider) seriesStyle;
            painter.drawLinesDynamic(style, new SliceDataProvider(brushFactory, brush), lineX, lineY, userGradient, animated, clearBuffer);
        } else {
            painter.drawLines(style, brush, lineX, lineY, animated, clearBuffer);
        }

        painter.release();

        // Data rendering runs after the painter has finished.
        drawWithValues(renderContext, brushFactory, lineX, lineY);
    }

    @Override
    public void prepareAnnotations(BrushFactory brushFactory, ViewportState pass) {
        super.prepareAnnotations(brushFactory, pass);
        OffsetFloatSeries renderParams = (OffsetFloatSeries) getRenderPassData();
        // Refreshed on every pass. suppressAnimation is reset to false here, so clearBuffer is
        // false unless something changes it before drawing.
        renderParams.animated = shouldAnimate();
        renderParams.suppressAnimation = false;
    }

    public final boolean shouldAnimate() {
        return visibilityChecker.getValue();
    }

    public RangeHost getSeriesData() {
        return getRenderPassData();
    }

    public TypedLinkedMap getPalette() {
        return getDataSeries();
    }
}
