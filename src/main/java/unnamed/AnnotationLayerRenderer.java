package unnamed;

public class AnnotationLayerRenderer extends ChartBase {

    public AnnotationLayerRenderer() {
        this(new SeriesWrapper(new PointSeriesFactory()), new CompositeHitProvider(new SeriesPointLayout(), new BandSeriesHitTester()), new DefaultPointRenderer());
    }

    public AnnotationLayerRenderer(SeriesWrapper seriesW, HitTester tester, PointRenderer pointRender) {
        super(seriesW, tester, pointRender);
        setPaletteProvider(new RenderableSeriesFactory());
    }

    @Override
    public void drawContent(RenderContext renderContext, BrushFactory brushFactory, RangeHost point) {
        float scale = getOpacity();
        // Fully transparent: nothing is drawn, and the point markers are skipped as well.
        if (scale == 0) {
            return;
        }
        StrokeStyle boundaryStroke = getStrokeStyle();
        PaintStyle boundaryBrush = getFillStyle();
        StrokeStyle centerStroke = getBorderStrokeStyle();
        PaintStyle centerBrush = getBorderFillStyle();
        // Returns early unless at least one boundary or center stroke or brush is both non-null
        // and visible; point markers are skipped in that case too.
        if (!((boundaryStroke != null && boundaryStroke.isVisible())
                || (boundaryBrush != null && boundaryBrush.isVisible())
                || (centerStroke != null && centerStroke.isVisible())
                || ((centerBrush != null) && centerBrush.isVisible()))) {
            return;
        }
        //渲染上下边界
        SeriesWrapper pointWrapper = (SeriesWrapper) point;
        PointsDrawer roundStyle = StrokeStyles.getRoundStyle();
        PointsDrawer defaultStyle = StrokeStyles.getDefaultStyle();
        //获取渲染器
        ISeriesRenderer drawer = getServices().getService(ISeriesRenderer.class);
        // beginDraw and release bracket all band and line drawing. Fills are drawn first, so the boundary
        // and center lines land on top. The cubic natives know no swap: swapped, the context exchanges x and y.
        if (pointWrapper.isSwapped()) {
            turnForSwap(renderContext);
        }
        drawer.beginDraw(renderContext, pointWrapper);
        //1.准备数据
        boolean drawRed = pointWrapper.drawsStepLine;
        //2.渲染上下边界填充层
        // The native fills y above y1 by pixels growing downwards; swapped, y grows across, so the two fills trade places.
        drawer.drawCubicBandArea(roundStyle,
                brushFactory.createFillWithOpacity(pointWrapper.isSwapped() ? centerBrush : boundaryBrush, ModifierScope.PerScreen, scale),
                brushFactory.createFillWithOpacity(pointWrapper.isSwapped() ? boundaryBrush : centerBrush, ModifierScope.PerScreen, scale),
                pointWrapper.xCoordinates, pointWrapper.yCoordinates,
                pointWrapper.firstFloatsA, pointWrapper.firstFloatsB,
                pointWrapper.firstFloatsC, pointWrapper.firstFloatsD, pointWrapper.y1Coordinates,
                pointWrapper.secondFloatsA, pointWrapper.secondFloatsB,
                pointWrapper.secondFloatsC, pointWrapper.secondFloatsD,
                drawRed
        );
        //3.渲染上下边界线
        Brush boundaryStrokePen = brushFactory.createStroke(boundaryStroke, scale);
        Brush centerStrokePen = brushFactory.createStroke(centerStroke, scale);
        drawer.drawCubicLines(defaultStyle, boundaryStrokePen, pointWrapper.xCoordinates, pointWrapper.yCoordinates, pointWrapper.firstFloatsA, pointWrapper.firstFloatsB, pointWrapper.firstFloatsC, pointWrapper.firstFloatsD);
        drawer.drawCubicLines(defaultStyle, centerStrokePen, pointWrapper.xCoordinates, pointWrapper.y1Coordinates, pointWrapper.secondFloatsA, pointWrapper.secondFloatsB, pointWrapper.secondFloatsC, pointWrapper.secondFloatsD);
        //结束
        drawer.release();
        if (pointWrapper.isSwapped()) {
            renderContext.restore();
        }

        // Markers are drawn after release, once for the y series and once for the y1 series, both
        // using xCoordinates (swapped, as the band's markers, they get y/x).
        final boolean swapped = pointWrapper.isSwapped();
        drawWithValues(renderContext, brushFactory, swapped ? pointWrapper.yCoordinates : pointWrapper.xCoordinates, swapped ? pointWrapper.xCoordinates : pointWrapper.yCoordinates);
        drawWithValues(renderContext, brushFactory, swapped ? pointWrapper.y1Coordinates : pointWrapper.xCoordinates, swapped ? pointWrapper.xCoordinates : pointWrapper.y1Coordinates);
    }
}
