/*
 * Base renderer for band series drawn between a Y and a Y1 column with two stroke styles.
 * renderPoints resamples the series into the shared ChartSeriesBuffers and then gathers the extra,
 * Y1 and Y columns by the same index list. In one mode it runs separate max and min passes and
 * merges their indices; otherwise it runs one plain pass. drawBand reads the buffers' coordinate
 * arrays to draw the band. prepareAnnotations stores a per-point band width, getXValues and
 * expandRange widen the reported ranges, and onApplyTheme supplies theme defaults for both styles.
 */
package unnamed;

import com.ixvevio.charting.visuals.renderableSeries.DrawingHelper;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.model.Point2DSeries;

public abstract class AbstractBandRenderer extends BaseRenderableSeries {
    /**
     * Both style values start from FillStyle.DEFAULT and get theme defaults in onApplyTheme.
     * changeListener is handed to each value at construction.
     */
    public final ObservableValue<StrokeStyle> primaryBase = new ObjectValue<StrokeStyle>(changeListener, FillStyle.DEFAULT);
    public final ObservableValue<StrokeStyle> secondaryBase = new ObjectValue<StrokeStyle>(changeListener, FillStyle.DEFAULT);
    /**
     * Fraction of one data point's width used for a band, 0.8 by default. RangeCalculator calls
     * changeListener whenever its value updates.
     */
    public final DoubleProperty widthFactor = new RangeCalculator(changeListener, 0.8d);
    /**
     * Scratch series for the max and min resampling passes in renderPoints. Both are cleared right
     * after their index lists are merged, and clearSeries disposes their items.
     */
    public final Point2DSeries minPoints = new Point2DSeries();
    public final Point2DSeries maxPoints = new Point2DSeries();

    /**
     * DefaultBandPaletteProvider is set after the base constructor has run.
     */
    public AbstractBandRenderer(ChartSeriesBuffers seriesBuffers, MainThreadRunner mainThreadRunner, PointRenderer pointRenderer) {
        super(seriesBuffers, mainThreadRunner, pointRenderer);
        setPaletteProvider(new DefaultBandPaletteProvider());
    }

    @Override
    public void prepareAnnotations(BrushFactory brushFactory, AnnotationSurface annotationCanvas) {
        super.prepareAnnotations(brushFactory, annotationCanvas);

        // The parent surface is cast to ChartSeriesBuffers, so a surface of any other type throws
        // ClassCastException.
        ChartSeriesBuffers buffers = (ChartSeriesBuffers) getParentSurface();
        DataScale xDataScale = buffers.getXScale();
        double scaleBy = DrawingHelper.getDataPointWidth(buffers.xCoords, xDataScale.getCount());
        double widthFactor = getWidthFactor();
        // The stored value is one point's pixel width times the width factor, kept as a float in
        // the buffers' lastNaN field. For example, a point width of 20 with factor 0.8 gives 16.
        buffers.lastNaN = (float) (scaleBy * widthFactor);
    }

    @Override
    public void resampleAndRender(RangeHost rangeHost, TypedLinkedMap<?, ?> groupColumns, AxisLabelMode resamplingMode, PointResampler pointResampler) throws Exception {
        // Both arguments are cast, so the host must be a ChartSeriesBuffers and the series a
        // SeriesBase. canRenderSeries admits only SeriesBase.
        renderPoints((ChartSeriesBuffers) rangeHost, (SeriesBase) groupColumns, resamplingMode, pointResampler);
    }

    @Override
    public final boolean canRenderSeries(TypedLinkedMap dataSeries) {
        return dataSeries instanceof SeriesBase;
    }

    @Override
    public void expandRange(MutableSeries<Double> newRange, TypedLinkedMap<?, ?> groupColumns) {
        super.expandRange(newRange, groupColumns);
        // After the base expansion, the range grows by half a unit on each side; for example, 2..7
        // becomes 1.5..7.5.
        newRange.setMinMaxDouble(newRange.getMinAsDouble() - 0.5, newRange.getMaxAsDouble() + 0.5);
    }

    @Override
    public void clearSeries() {
        super.clearSeries();

        // Disposes the items of both scratch series as well as clearing the base data.
        minPoints.disposeItems();
        maxPoints.disposeItems();
    }

    @Override
    public MutableSeries getXValues() {
        MutableSeries xValues = super.getXValues();

        int count = getDataSeries().getCount();
        double widthFactor = getWidthFactor();

        // The X range is widened using the series point count and the same width factor that
        // prepareAnnotations uses for band width.
        DrawingHelper.expandRange(xValues, count, widthFactor);

        return xValues;
    }

    public final StrokeStyle getPrimaryBase() {
        return primaryBase.getValue();
    }

    public final void setPrimaryBase(StrokeStyle base) {
        primaryBase.setValueAndDisableNotifications(base);
    }

    @Override
    public int getRangeIndex() {
        StrokeStyle rangeStyleRed = getPrimaryBase();
        // Returns the primary style's color, or -1 when no primary style is set.
        return rangeStyleRed != null ? rangeStyleRed.getColor() : -1;
    }

    public final StrokeStyle getSecondaryBase() {
        return secondaryBase.getValue();
    }

    public final void setSecondaryBase(StrokeStyle base) {
        secondaryBase.setValueAndDisableNotifications(base);
    }

    public final double getWidthFactor() {
        return widthFactor.getValue();
    }

    @SuppressWarnings("unchecked")
    public final <TX extends Comparable<TX>, TY extends Comparable<TY>> void renderPoints(ChartSeriesBuffers buffers, SeriesBase<TX, TY> renderable, AxisLabelMode resamplingMode, PointResampler pointResampler) throws Exception {
        // The resampler is matched to the series' X and Y types. The rest of the method reads the
        // index range and the X scale from the buffers.
        Resampler resampler = pointResampler.createResampler(renderable.getXType(), renderable.getYType());

        IntegerRange predictedRange = buffers.indexRange;
        DataScale xDataScale = buffers.getXScale();
        int xSeriesLength = xDataScale.getCount();
        boolean xAscending = xDataScale.isLogarithmic();
        double xViewRangeMax = xDataScale.getMax();
        double xViewRangeMin = xDataScale.getMin();

        boolean isSelected = renderable.isSelected();
        boolean isSelectable = renderable.isSelectable();

        // When labels should be shown, the Y column is resampled with AxisLabelMode.Max and the Y1
        // column with AxisLabelMode.Min. Otherwise a single pass runs with AxisLabelMode.None.
        if (LabelUtil.shouldShowLabels(resamplingMode, predictedRange, xSeriesLength)) {
            resampler.resample(maxPoints, renderable.getXColumn(), renderable.getYColumn(), AxisLabelMode.Max, predictedRange, xAscending, isSelectable, isSelected, xSeriesLength, xViewRangeMax, xViewRangeMin);
            resampler.resample(minPoints, renderable.getXColumn(), renderable.getY1Column(), AxisLabelMode.Min, predictedRange, xAscending, isSelectable, isSelected, xSeriesLength, xViewRangeMax, xViewRangeMin);
            final IntegerValues indices = buffers.indices;
            try {
                // The merged index list goes into buffers.indices. The finally block clears both
                // scratch series even when the merge throws.
                DrawingHelper.mergeIndexLists(minPoints.indices, maxPoints.indices, indices);
            } finally {
                minPoints.clear();
                maxPoints.clear();
            }
            // With an auto-ranged X scale, the X buffer receives the indices themselves as
            // doubles; otherwise it receives the X column's values at those indices.
            if (xDataScale.isAutoRange()) {
                DrawingHelper.copyIntsToDoubles(buffers.xValues, indices);
            } else {
                renderable.getXColumn().fillIndexedValues(buffers.xValues, indices);
            }

            // Every remaining column is gathered by the same index list, so element k of each
            // buffer belongs to the same data point.
            renderable.getPrimaryExtraColumn().fillIndexedValues(buffers.primaryExtraValues, indices);
            renderable.getSecondaryExtraColumn().fillIndexedValues(buffers.secondaryExtraValues, indices);
            renderable.getY1Column().fillIndexedValues(buffers.y1Values, indices);
            renderable.getYColumn().fillIndexedValues(buffers.yValues, indices);
        } else {
            // The Point2DSeries is built over the buffers' X, Y and index lists, and the fills
            // below read buffers.indices. In this branch the Y column is not filled again.
            Point2DSeries points2DSeries = new Point2DSeries(buffers.xValues, buffers.yValues, buffers.indices);
            resampler.resample(points2DSeries, renderable.getXColumn(), renderable.getYColumn(), AxisLabelMode.None, predictedRange, xAscending, isSelectable, isSelected, xSeriesLength, xViewRangeMax, xViewRangeMin);
            IntegerValues indices = buffers.indices;
            renderable.getPrimaryExtraColumn().fillIndexedValues(buffers.primaryExtraValues, indices);
            renderable.getSecondaryExtraColumn().fillIndexedValues(buffers.secondaryExtraValues, indices);
            renderable.getY1Column().fillIndexedValues(buffers.y1Values, indices);
        }
    }

    public final void drawBand(BrushFactory brushFactory, RenderContext2D renderContext2D, ChartSeriesBuffers seriesBuffers) {
        float strokeThickness = getStrokeThickness();

        // A zero stroke thickness draws nothing.
        if (strokeThickness == 0) {
            return;
        }

        StrokeStyle rangeStyle = getPrimaryBase();
        StrokeStyle baseStyle = getSecondaryBase();

        // Both styles must be set and at least one of them must be visible; otherwise nothing is
        // drawn.
        if (rangeStyle == null || baseStyle == null
                || !rangeStyle.isVisible() && !baseStyle.isVisible()) {
            return;
        }

        Brush rangePen = brushFactory.createStroke(rangeStyle, strokeThickness);
        Brush basePen = brushFactory.createStroke(baseStyle, strokeThickness);

        PointsDrawer shader = StrokeStyles.getFlatStyle();
        AnnotationLayer layer = getAnnotationLayer();

        // With an annotation layer, the layer is cast to CanvasRenderManager through
        // Preconditions.cast and the band is drawn through it, with the secondary pen passed twice
        // to StyledSeries. Without a layer, the band is drawn directly with the two pens.
        if (layer != null) {
            CanvasRenderManager canvasRenderManager = Preconditions.cast(layer, CanvasRenderManager.class);
            renderContext2D.drawBandsWithRenderManager(shader, new StyledSeries(brushFactory, rangePen, basePen, basePen), seriesBuffers.xCoords, seriesBuffers.yCoords, seriesBuffers.y1Coords, seriesBuffers.primaryExtraValues, seriesBuffers.secondaryExtraValues, canvasRenderManager);
        } else {
            renderContext2D.drawBands(shader, rangePen, basePen, seriesBuffers.xCoords, seriesBuffers.yCoords, seriesBuffers.y1Coords, seriesBuffers.primaryExtraValues, seriesBuffers.secondaryExtraValues);
        }
    }

    @Override
    public void onApplyTheme(StyleContext styleContext) {
        super.onApplyTheme(styleContext);
        // Only the default values change, after the base class has applied its theme.
        secondaryBase.setDefaultValue(styleContext.getSecondaryStrokeStyle());
        primaryBase.setDefaultValue(styleContext.getPrimaryStrokeStyle());
    }
}
