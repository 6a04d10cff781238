package unnamed;

public class ThemeProviderRenderableSeries extends ChartBase
{

    public final ObservableFlag enabledState = new ListenerAdapter(changeListener, false);

    public ThemeProviderRenderableSeries()
    {
        this(new OverlayRenderPassData(), new CompositeHitProvider(new PointHitProvider(), new OverlayHitProvider())
                , new DefaultPointRenderer());
    }

    public ThemeProviderRenderableSeries(OverlayRenderPassData renderPassData, HitProvider hitProvider, PointRenderer pointRenderer)
    {
        super(renderPassData, hitProvider, pointRenderer);
        setOverlayHelper(new OverlayHelper());
    }

    @Override
    public void drawOverlays(RenderContext rs, BrushFactory bf, RangeHost rp)
    {
        // Exact comparison: only an opacity of exactly zero skips drawing. Any positive value,
        // however small, still draws.
        float opacity = getOpacity();
        if (opacity == 0.0f)
        {
            return;
        }

        StrokeStyle strokeStyle = getStrokeStyle();
        PaintStyle fillPaint = getFillStyle();

        StrokeStyle borderStrokeStyle = getBorderStrokeStyle();
        PaintStyle borderPaint = getBorderFillStyle();

        // Returns early only when all four styles are missing or invisible. One visible style is
        // enough for every draw call below to run.
        if (strokeStyle == null || !strokeStyle.isVisible())
        {
            if (fillPaint == null || !fillPaint.isVisible())
            {
                if (borderStrokeStyle == null || !borderStrokeStyle.isVisible())
                {
                    if (borderPaint == null || !borderPaint.isVisible())
                    {
                        return;
                    }
                }
            }
        }

        // rp must be an OverlayRenderPassData, or the cast throws ClassCastException.
        OverlayRenderPassData passData = (OverlayRenderPassData) rp;

        PointsDrawer roundPenDrawer = StrokeStyles.getRoundStyle();
        PointsDrawer lineDrawer = StrokeStyles.getDefaultStyle();

        LineRenderer lineRenderer = getServices().getService(LineRenderer.class);
        // prepare() comes before any draw call and finish() after the last one. The series bands
        // are drawn only after finish().
        lineRenderer.prepare(rs, passData);

        boolean isEnabled = passData.enabled;
        boolean isClosedLines = passData.closedLines;
        boolean isInverted = passData.getCoordinateCalculator().isInverted();

        // Fills go first, so the strokes drawn next sit on top of them.
        lineRenderer.drawLines(roundPenDrawer,
                bf.createFillWithOpacity(fillPaint, ModifierScope.PerScreen, opacity),
                bf.createFillWithOpacity(borderPaint, ModifierScope.PerScreen, opacity), passData.pointData,
                passData.xAxis, passData.yAxis, isEnabled,
                isClosedLines, isInverted);

        Brush overlayLineBrush = bf.createStroke(strokeStyle, opacity);
        Brush overlayBorderBrush = bf.createStroke(borderStrokeStyle, opacity);

        // The main stroke is drawn against xAxis and the border stroke against yAxis.
        lineRenderer.drawLineSegments(lineDrawer, overlayLineBrush, passData.pointData, passData.xAxis, isEnabled,
                isClosedLines);

        lineRenderer.drawLineSegments(lineDrawer, overlayBorderBrush, passData.pointData, passData.yAxis, isEnabled,
                isClosedLines);

        lineRenderer.finish();

        drawSeriesBand(rs, bf, passData.pointData, passData.xAxis);
        drawSeriesBand(rs, bf, passData.pointData, passData.yAxis);
    }

    @Override
    public void updateRenderPassData(BrushFactory bf, RenderPassInfo rpi)
    {
        super.updateRenderPassData(bf, rpi);
        // Runs after super so the base update has filled the pass data before the two flags are
        // added. The cast relies on the constructor having been given an OverlayRenderPassData;
        // the default constructor supplies one.
        OverlayRenderPassData passData = (OverlayRenderPassData) getRenderPassData();
        passData.enabled = isEnabled();
        // True only for the ClosedLines gap mode; every other mode leaves it false.
        passData.closedLines = getLineGapMode() == com.ixvevio.charting.visuals.renderableSeries.d.ClosedLines;
    }

    public final boolean isEnabled()
    {
        return enabledState.getValue();
    }

    public final void setEnabled(boolean enabled)
    {
        enabledState.setValueAndDisableNotify(enabled);
    }

}
