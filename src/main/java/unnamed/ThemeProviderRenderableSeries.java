/*
 * A chart series that draws a filled band between the y and y1 coordinate arrays, then lines along
 * both edges and per-point values. prepareAnnotations copies the enabled flag and the gap mode
 * into the shared pass data, and drawContent reads them back from there. Drawing is skipped
 * entirely at zero opacity or when all four stroke and fill styles are absent or invisible. Every
 * draw call runs between the renderer service's beginDraw and release.
 */
package unnamed;

public class ThemeProviderRenderableSeries extends ChartBase
{

    /**
     * Backs isEnabled and setEnabled and is built around the inherited invalidateListener.
     */
    public final ObservableFlag enabledState = new ListenerAdapter(invalidateListener, false);

    public ThemeProviderRenderableSeries()
    {
        // Delegates with fresh pass data, a hit tester combining point layout and band hit
        // testing, and a default point renderer, so both constructors end up with the same palette
        // provider.
        this(new OverlayRenderPassData(), new CompositeHitProvider(new SeriesPointLayout(), new BandSeriesHitTester())
                , new DefaultPointRenderer());
    }

    public ThemeProviderRenderableSeries(OverlayRenderPassData renderPassData, HitTester hitProvider, PointRenderer pointRenderer)
    {
        super(renderPassData, hitProvider, pointRenderer);
        // Set in the main constructor, so every instance gets it whichever constructor is used.
        setPaletteProvider(new RenderableSeriesFactory());
    }

    @Override
    public void drawContent(RenderContext rs, BrushFactory bf, RangeHost rp)
    {
        // Zero opacity returns before any renderer is acquired, so nothing is drawn at all.
        float opacity = getOpacity();
        if (opacity == 0.0f)
        {
            return;
        }

        StrokeStyle strokeStyle = getStrokeStyle();
        PaintStyle fillPaint = getFillStyle();

        StrokeStyle borderStrokeStyle = getBorderStrokeStyle();
        PaintStyle borderPaint = getBorderFillStyle();

        // Returns only when the line stroke, fill, border stroke and border fill are each null or
        // invisible; one visible style is enough to draw everything.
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

        // The range host must be the overlay pass data; any other type throws ClassCastException
        // here.
        OverlayRenderPassData passData = (OverlayRenderPassData) rp;

        PointsDrawer roundPenDrawer = StrokeStyles.getRoundStyle();
        PointsDrawer lineDrawer = StrokeStyles.getDefaultStyle();

        ISeriesRenderer lineRenderer = getServices().getService(ISeriesRenderer.class);
        // Opens the drawing pass; release below closes it only after both line passes, and
        // drawWithValues runs after that.
        lineRenderer.beginDraw(rs, passData);

        // Both flags are whatever prepareAnnotations last stored, not values read from the series
        // at draw time.
        boolean isEnabled = passData.enabled;
        boolean isClosedLines = passData.closedLines;
        boolean isHorizontalAxis = passData.getCoordinateCalculator().isHorizontalAxis();
        // Swapped, x runs down the screen and y across: the area native takes the swap, the lines and markers get y/x.
        final boolean swapped = passData.isSwapped();
        // Unswapped, the line uses (x, y) and the border uses (x, y1). Swapped, they become (y, x)
        // and (y1, x), so the x array is shared by both passes in either case.
        final com.ixvevio.core.model.FloatValues lineX = swapped ? passData.yCoordinates : passData.xCoordinates, lineY = swapped ? passData.xCoordinates : passData.yCoordinates;
        final com.ixvevio.core.model.FloatValues borderX = swapped ? passData.y1Coordinates : passData.xCoordinates, borderY = swapped ? passData.xCoordinates : passData.y1Coordinates;

        // Gets the unswapped arrays plus the swapped flag, while the two line passes below receive
        // arrays that are already swapped.
        lineRenderer.drawBandArea(roundPenDrawer,
                bf.createFillWithOpacity(fillPaint, ModifierScope.PerScreen, opacity),
                bf.createFillWithOpacity(borderPaint, ModifierScope.PerScreen, opacity), passData.xCoordinates,
                passData.yCoordinates, passData.y1Coordinates, swapped,
                isClosedLines, isHorizontalAxis);

        Brush overlayLineBrush = bf.createStroke(strokeStyle, opacity);
        Brush overlayBorderBrush = bf.createStroke(borderStrokeStyle, opacity);

        // Main edge along y, using the same drawer and flags as the border edge after it.
        lineRenderer.drawLines(lineDrawer, overlayLineBrush, lineX, lineY, isEnabled,
                isClosedLines);

        lineRenderer.drawLines(lineDrawer, overlayBorderBrush, borderX, borderY, isEnabled,
                isClosedLines);

        lineRenderer.release();

        // Values are drawn twice, once per edge, with the same coordinate pairs the lines used.
        drawWithValues(rs, bf, lineX, lineY);
        drawWithValues(rs, bf, borderX, borderY);
    }

    @Override
    public void prepareAnnotations(BrushFactory bf, ViewportState rpi)
    {
        super.prepareAnnotations(bf, rpi);
        OverlayRenderPassData passData = (OverlayRenderPassData) getRenderPassData();
        passData.enabled = isEnabled();
        // closedLines is true only for the ClosedLines gap mode; every other mode stores false.
        passData.closedLines = getGapMode() == com.ixvevio.charting.visuals.renderableSeries.LineGapMode.ClosedLines;
    }

    public final boolean isEnabled()
    {
        return enabledState.getValue();
    }

    public final void setEnabled(boolean enabled)
    {
        // The new value reaches drawing only when prepareAnnotations next copies it into the pass
        // data.
        enabledState.setValueAndDisableNotify(enabled);
    }

}
