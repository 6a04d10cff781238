package unnamed;

public class AnnotationLayerRenderer extends ChartBase {

    public AnnotationLayerRenderer() {
        this(new SeriesWrapper(new PointSeriesFactory()), new CompositeHitProvider(new SeriesPointLayout(), new BandSeriesHitTester()), new DefaultPointRenderer());
    }

    public AnnotationLayerRenderer(SeriesWrapper seriesW, HitProvider tester, PointRenderer pointRender) {
        super(seriesW, tester, pointRender);
        setSeriesInfoProvider(new BandSeriesInfoProvider());
    }

    @Override
    public void drawAnnotations(RenderContext renderContext, BrushFactory brushFactory, RangeHost point) {
        float scale = getOpacity();
        // Fully transparent: nothing is drawn, and the point markers are skipped as well.
        if (scale == 0) {
            return;
        }
        StrokeStyle boundaryStroke = getBoundaryStrokeStyle();
        PaintStyle boundaryBrush = getBoundaryBrushStyle();
        StrokeStyle centerStroke = getCenterStrokeStyle();
        PaintStyle centerBrush = getCenterBrushStyle();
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
        BandDrawingManager drawer = getServices().getService(BandDrawingManager.class);
        // begin and end bracket all band and line drawing. Fills are drawn first, so the boundary
        // and center lines land on top.
        drawer.begin(renderContext, pointWrapper);
        //1.准备数据
        boolean drawRed = pointWrapper.getLineSettings().isDigital();
        //2.渲染上下边界填充层
        drawer.drawBands(roundStyle,
                brushFactory.createFillWithOpacity(boundaryBrush, ModifierScope.PerScreen, scale),
                brushFactory.createFillWithOpacity(centerBrush, ModifierScope.PerScreen, scale),
                pointWrapper.xCoords, pointWrapper.yCoords, pointWrapper.y1Coords,
                pointWrapper.yFirst, pointWrapper.yLast,
                pointWrapper.yMin, pointWrapper.yMax,
                pointWrapper.y1First, pointWrapper.y1Last,
                pointWrapper.y1Min, pointWrapper.y1Max,
                drawRed
        );
        //3.渲染上下边界线
        Brush boundaryStrokePen = brushFactory.createStroke(boundaryStroke, scale);
        Brush centerStrokePen = brushFactory.createStroke(centerStroke, scale);
        drawer.drawLines(defaultStyle, boundaryStrokePen, pointWrapper.xCoords, pointWrapper.yCoords, pointWrapper.yFirst, pointWrapper.yLast, pointWrapper.yMin, pointWrapper.yMax);
        drawer.drawLines(defaultStyle, centerStrokePen, pointWrapper.xCoords, pointWrapper.y1Coords, pointWrapper.y1First, pointWrapper.y1Last, pointWrapper.y1Min, pointWrapper.y1Max);
        //结束
        drawer.end();

        // Markers are drawn after end, once for the y series and once for the y1 series, both
        // using xCoords.
        drawPointMarkers(renderContext, brushFactory, pointWrapper.xCoords, pointWrapper.yCoords);
        drawPointMarkers(renderContext, brushFactory, pointWrapper.xCoords, pointWrapper.y1Coords);
    }
}
