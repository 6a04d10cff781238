/*
 * A band series with top and bottom fill brushes held as observable values; by default the top
 * fill is transparent and the bottom fill is a solid color. drawContent gets a BandPainter from
 * services and wraps all drawing between begin and end. It uses renderBand when buffers.lastNaN is
 * above 1 and the inherited drawBand otherwise. renderBand builds strokes and fills at the series
 * opacity and passes the buffers to the painter, through a marker-aware call when an annotation
 * layer is set. onApplyTheme passes the theme's fills through setValueIfEnabled after the base
 * theme is applied.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.NonNull;

public class BandRenderableSeries extends AbstractBandRenderer {
    /**
     * Both brushes are built with the inherited changeListener.
     */
    public final ObservableValue<PaintStyle> topBrush = new ObjectValue<>(changeListener, new SolidColorFill(Color.TRANSPARENT));
    public final ObservableValue<PaintStyle> bottomBrush = new ObjectValue<>(changeListener, new SolidColorFill(0xff4682b4));

    public BandRenderableSeries() {
        this(new ChartSeriesBuffers(), new DefaultSeriesSampler(), new DefaultPointRenderer());
    }

    public BandRenderableSeries(ChartSeriesBuffers chartSeriesBuffers, SeriesSampler seriesSampler, PointRenderer pointRenderer) {
        super(chartSeriesBuffers, seriesSampler, pointRenderer);
    }

    @Override
    public void drawContent(@NonNull RenderContext renderContext, @NonNull BrushFactory brushFactory, RangeHost chartSeriesBuffers) {
        ChartSeriesBuffers buffers = (ChartSeriesBuffers) chartSeriesBuffers;
        BandPainter painter = getServices().getService(BandPainter.class);

        // begin must come before either branch draws, and end runs after both branches.
        painter.begin(renderContext, buffers);

        // Strict threshold: lastNaN of exactly 1 takes the drawBand branch.
        if (buffers.lastNaN > 1f) {
            renderBand(brushFactory, painter, buffers);
        } else {
            drawBand(brushFactory, painter, buffers);
        }

        painter.end();
    }

    public final void renderBand(@NonNull BrushFactory brushFactory, BandPainter painter, ChartSeriesBuffers buffers) {
        final float opacity = getOpacity();

        if (opacity == 0) {
            return;
        }

        final StrokeStyle primaryBase = getPrimaryBase();
        final StrokeStyle secondaryBase = getSecondaryBase();
        final PaintStyle topBrush = getTopBrush();
        final PaintStyle bottomBrush = getBottomBrush();

        // A null value for any of the four styles skips drawing with no error.
        if (primaryBase == null || secondaryBase == null || topBrush == null || bottomBrush == null) {
            return;
        }

        // Drawing is skipped only when all four styles are invisible; if any one is visible, every
        // stroke and fill is created and passed on.
        if (!primaryBase.isVisible() && !secondaryBase.isVisible() && !topBrush.isVisible() && !bottomBrush.isVisible()) {
            return;
        }

        final Brush primaryStroke = brushFactory.createStroke(primaryBase, opacity);
        final Brush secondaryStroke = brushFactory.createStroke(secondaryBase, opacity);
        // Fills are built per primitive with the series opacity applied.
        final ColorSource fillTopPaint = brushFactory.createFillWithOpacity(topBrush, ModifierScope.PerPrimitive, opacity);
        final ColorSource fillBottomPaint = brushFactory.createFillWithOpacity(bottomBrush, ModifierScope.PerPrimitive, opacity);

        final PointsDrawer stripRenderer = StrokeStyles.getFlatStyle();
        final PointsDrawer bandRenderer = StrokeStyles.getSquareStyle();

        final AnnotationLayer marker = getAnnotationLayer();
        if (marker != null) {
            // The same annotation layer object is used both as the context and as the data.
            AnnotationContext annotationContext = Preconditions.cast(marker, AnnotationContext.class);
            AnnotationData annotationData = Preconditions.cast(marker, AnnotationData.class);

            // The bottom fill and the secondary stroke are each passed twice, so they fill the
            // third slot of BandFill and of StyledSeries.
            painter.drawBandWithMarkers(bandRenderer, new BandFill(brushFactory, fillTopPaint, fillBottomPaint, fillBottomPaint),
                    stripRenderer, new StyledSeries(brushFactory, primaryStroke, secondaryStroke, secondaryStroke),
                    buffers.count, buffers.xFloats, buffers.yFloats, buffers.zFloats, buffers.wFloats,
                    buffers.xValues, buffers.wValues, annotationData, annotationContext, buffers.lastNaN);
        } else {
            painter.drawBandSimple(bandRenderer, fillTopPaint, fillBottomPaint, stripRenderer, primaryStroke, secondaryStroke, buffers.count, buffers.xFloats, buffers.yFloats, buffers.zFloats, buffers.wFloats,
                    buffers.xValues, buffers.wValues, buffers.lastNaN);
        }
    }

    public final PaintStyle getBottomBrush() {
        return bottomBrush.getValue();
    }

    public final PaintStyle getTopBrush() {
        return topBrush.getValue();
    }

    public final void setBottomBrush(PaintStyle value) {
        bottomBrush.setValueAndDisableNotifications(value);
    }

    public final void setTopBrush(PaintStyle value) {
        topBrush.setValueAndDisableNotifications(value);
    }

    @Override
    public void onApplyTheme(@NonNull StyleContext context) {
        super.onApplyTheme(context);
        // Only the fills are themed here; the strokes are handled by the superclass call.
        bottomBrush.setValueIfEnabled(context.getBottomFill());
        topBrush.setValueIfEnabled(context.getTopFill());
    }
}
