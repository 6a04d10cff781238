/*
 * Central factory for chart builders, kept as one process-wide instance that create installs,
 * getInstance returns and release clears. Each new method constructs a fresh builder for a series,
 * axis, modifier, annotation, animation, data series or styling object, so two calls never share a
 * builder. Series, pen, point-marker and axis-renderer builders get the plain context. Modifier,
 * axis and annotation builders get styledContext. Primary, secondary and segment builders get only
 * the display metrics. Data-series builders take only the value types.
 */
package unnamed;

import android.content.Context;

import com.ixvevio.charting.visuals.legend.IxveVioLegend;

public final class ChartFactory extends ChartFactoryBase
{
    /**
     * Public and mutable, so it can also be assigned directly; it is null until create runs and
     * again after release.
     */
    public static ChartFactory instance;

    /**
     * Hands the context to ChartFactoryBase; the context and styledContext fields used below are
     * not declared in this class and come from the superclass chain.
     */
    public ChartFactory(Context context)
    {
        super(context);
    }

    public static void create(Context context)
    {
        // Replaces any earlier instance; nothing stops a second call.
        instance = new ChartFactory(context);
    }

    public static ChartFactory getInstance()
    {
        // Returns null if create has not run yet or release has cleared it, so create must come
        // before any use.
        return instance;
    }

    public static void release()
    {
        // Only clears the static reference; code still holding the factory can go on calling it.
        instance = null;
    }

    public RenderableSeriesBuilders.BandRenderableSeriesBuilder newBandSeries()
    {
        return new RenderableSeriesBuilders.BandRenderableSeriesBuilder(context);
    }

    public SeriesBuilder.PrimaryBuilder newPrimarySeries()
    {
        // Passes only the display metrics from the context's resources, unlike the context-based
        // series builders; the secondary series and default segment builders do the same.
        return new SeriesBuilder.PrimaryBuilder(context.getResources().getDisplayMetrics());
    }

    public RenderableSeriesBuilders.BubbleRenderableSeriesBuilder newBubbleSeries()
    {
        return new RenderableSeriesBuilders.BubbleRenderableSeriesBuilder(context);
    }

    public ChartModifierBuilders.RolloverModifierBuilder newRolloverModifier()
    {
        return new ChartModifierBuilders.RolloverModifierBuilder(styledContext);
    }

    public ModifierBuilder.LegendBuilder newLegendModifier(IxveVioLegend legend)
    {
        // The legend view comes from the caller and is passed through unchanged.
        return new ModifierBuilder.LegendBuilder(styledContext, legend);
    }

    public RenderableSeriesBuilders.CandlestickRenderableSeriesBuilder newCandlestickSeries()
    {
        return new RenderableSeriesBuilders.CandlestickRenderableSeriesBuilder(context);
    }

    public ChartModifierBuilders.CursorModifierBuilder newCursorModifier()
    {
        return new ChartModifierBuilders.CursorModifierBuilder(styledContext);
    }

    public ChartModifierBuilders.TooltipModifierBuilder newTooltipModifier()
    {
        return new ChartModifierBuilders.TooltipModifierBuilder(styledContext);
    }

    public RenderableSeriesBuilders.OhlcRenderableSeriesBuilder newOhlcSeries()
    {
        return new RenderableSeriesBuilders.OhlcRenderableSeriesBuilder(context);
    }

    public AxisBuilders.CategoryDateAxisBuilder newCategoryDateAxis()
    {
        return new AxisBuilders.CategoryDateAxisBuilder(styledContext);
    }

    public ModifierGroupBuilder newModifierGroup()
    {
        return new ModifierGroupBuilder(styledContext);
    }

    // Modifier group preset with three nested modifiers, the second one receiving handled events.
    public ModifierGroupBuilder newModifierGroupWithDefaults()
    {
        // Each with call opens a nested builder whose build returns to the group, so the modifiers
        // are added in the order pinch zoom, zoom pan, zoom extents. The method returns the group
        // builder itself, not a built group, so callers can still add modifiers before building
        // it.
        return newModifierGroup().withPinchZoomModifier().build().withZoomPanModifier().withReceiveHandledEvents(true).build().withZoomExtentsModifier().build();
    }

    public RenderableSeriesBuilders.ImpulseRenderableSeriesBuilder newImpulseSeries()
    {
        return new RenderableSeriesBuilders.ImpulseRenderableSeriesBuilder(context);
    }

    public AxisBuilders.LogarithmicAxisBuilder newLogarithmicAxis()
    {
        return new AxisBuilders.LogarithmicAxisBuilder(styledContext);
    }

    /**
     * Data-series builders take Class tokens for the value types instead of a context; each type
     * must be comparable to itself, e.g. Double or Date.
     */
    public <TX extends Comparable<TX>, TY extends Comparable<TY>> DataSeriesBuilder.ListXyBuilder<TX, TY> newXyDataSeriesPair(final Class<TX> xType, final Class<TY> yType)
    {
        return new DataSeriesBuilder.ListXyBuilder<TX, TY>(xType, yType);
    }

    public RenderableSeriesBuilders.ErrorBarsRenderableSeriesBuilder newErrorBarsSeries()
    {
        return new RenderableSeriesBuilders.ErrorBarsRenderableSeriesBuilder(context);
    }

    public SeriesBuilder.SecondaryBuilder newSecondarySeries()
    {
        return new SeriesBuilder.SecondaryBuilder(context.getResources().getDisplayMetrics());
    }

    public SegmentBuilder.DefaultSegmentBuilder newDefaultSegment()
    {
        return new SegmentBuilder.DefaultSegmentBuilder(context.getResources().getDisplayMetrics());
    }

    public <T extends AxisRendererModifier> AxisRendererModifierBuilder<T> newAxisRendererModifier(final T linearAxisRendererModifier)
    {
        // Wraps the modifier instance the caller passes in instead of creating a new one.
        return new AxisRendererModifierBuilder<T>(linearAxisRendererModifier, context);
    }

    public RenderableSeriesBuilders.FixedErrorBarsRenderableSeriesBuilder newFixedErrorBarsSeries()
    {
        return new RenderableSeriesBuilders.FixedErrorBarsRenderableSeriesBuilder(context);
    }

    public RenderableSeriesBuilders.StackedColumnRenderableSeriesBuilder newStackedColumnSeries()
    {
        return new RenderableSeriesBuilders.StackedColumnRenderableSeriesBuilder(context);
    }

    public RenderableSeriesBuilders.StackedMountainRenderableSeriesBuilder newStackedMountainSeries()
    {
        return new RenderableSeriesBuilders.StackedMountainRenderableSeriesBuilder(context);
    }

    public AnimationBuilder.SurfaceAnimationBuilder newSimpleAnimation(final Node node)
    {
        // Animation builders take the target node or series itself, not a context.
        return new AnimationBuilder.SurfaceAnimationBuilder(node);
    }

    public RenderableSeriesBuilders.ContourRenderableSeriesBuilder newContourSeries()
    {
        return new RenderableSeriesBuilders.ContourRenderableSeriesBuilder(context);
    }

    public RenderableSeriesBuilders.DigitalLineRenderableSeriesBuilder newDigitalLineSeries()
    {
        return new RenderableSeriesBuilders.DigitalLineRenderableSeriesBuilder(context);
    }

    public RenderableSeriesBuilders.DigitalMountainRenderableSeriesBuilder newDigitalMountainSeries()
    {
        return new RenderableSeriesBuilders.DigitalMountainRenderableSeriesBuilder(context);
    }

    public ChartModifierBuilders.XAxisDragModifierBuilder newXAxisDragModifier()
    {
        // X and Y axis drag modifiers have separate builders, each given styledContext.
        return new ChartModifierBuilders.XAxisDragModifierBuilder(styledContext);
    }

    public RenderableSeriesBuilders.HeatmapRenderableSeriesBuilder newHeatmapSeries()
    {
        return new RenderableSeriesBuilders.HeatmapRenderableSeriesBuilder(context);
    }

    public ChartModifierBuilders.YAxisDragModifierBuilder newYAxisDragModifier()
    {
        return new ChartModifierBuilders.YAxisDragModifierBuilder(styledContext);
    }

    /**
     * Sorted variant of the pair builders; the three XY methods differ only in the builder class
     * they return.
     */
    public <TX extends Comparable<TX>, TY extends Comparable<TY>> DataSeriesBuilder.SortedXyBuilder<TX, TY> newSortedXyDataSeries(final Class<TX> xType, final Class<TY> yType)
    {
        return new DataSeriesBuilder.SortedXyBuilder<TX, TY>(xType, yType);
    }

    public <TX extends Comparable<TX>, TY extends Comparable<TY>> DataSeriesBuilder.XyBuilder<TX, TY> newXyDataSeries(final Class<TX> xType, final Class<TY> yType)
    {
        return new DataSeriesBuilder.XyBuilder<TX, TY>(xType, yType);
    }

    /**
     * The three-value variant needs a Class token for each of X, Y and Z.
     */
    public <TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> DataSeriesBuilder.TripleBuilder<TX, TY, TZ> newXyzDataSeries(final Class<TX> xType, final Class<TY> yType, final Class<TZ> zType)
    {
        return new DataSeriesBuilder.TripleBuilder<TX, TY, TZ>(xType, yType, zType);
    }

    /**
     * Area and high-low animations both accept a ChartBase series.
     */
    public AnimationBuilder.AreaSeriesBuilder newAreaSeriesAnimation(final ChartBase series)
    {
        return new AnimationBuilder.AreaSeriesBuilder(series);
    }

    public AnimationBuilder.HlSeriesBuilder newHlSeriesAnimation(final ChartBase series)
    {
        return new AnimationBuilder.HlSeriesBuilder(series);
    }

    /**
     * OHLC animation requires an OhlcSeriesBase, so other series types do not compile here.
     */
    public AnimationBuilder.OhlcSeriesBuilder newOhlcSeriesAnimation(final OhlcSeriesBase series)
    {
        return new AnimationBuilder.OhlcSeriesBuilder(series);
    }

    /**
     * Overloads are chosen at compile time from the argument's static type; both line overloads
     * yield the same builder type.
     */
    public AnimationBuilder.LineSeriesBuilder newLineSeriesAnimation(final ScatterRenderableSeries series)
    {
        return new AnimationBuilder.LineSeriesBuilder(series);
    }
    public AnimationBuilder.LineSeriesBuilder newLineSeriesAnimation(final ClosedLinesSeries series)
    {
        return new AnimationBuilder.LineSeriesBuilder(series);
    }

    /**
     * Same pattern for columns: scaled renderers and annotation layer renderers both lead to
     * ColumnSeriesBuilder.
     */
    public AnimationBuilder.ColumnSeriesBuilder newColumnSeriesAnimation(final ScaledRenderer series)
    {
        return new AnimationBuilder.ColumnSeriesBuilder(series);
    }

    public AnimationBuilder.ColumnSeriesBuilder newColumnSeriesAnimation(final AnnotationLayerRenderer series)
    {
        return new AnimationBuilder.ColumnSeriesBuilder(series);
    }

    /**
     * Stacked animations likewise have two overloads, for stacked renderers and render surfaces,
     * returning one builder type.
     */
    public AnimationBuilder.StackedSeriesBuilder newStackedSeriesAnimation(final StackedSeriesRenderer series)
    {
        return new AnimationBuilder.StackedSeriesBuilder(series);
    }
    public AnimationBuilder.StackedSeriesBuilder newStackedSeriesAnimation(final ChartRenderSurface series)
    {
        return new AnimationBuilder.StackedSeriesBuilder(series);
    }

    /**
     * Mountain and scatter animations both accept a ChartRendererBase, so the method called, not
     * the series, decides which builder is made.
     */
    public AnimationBuilder.MountainSeriesBuilder newMountainSeriesAnimation(final ChartRendererBase series)
    {
        return new AnimationBuilder.MountainSeriesBuilder(series);
    }

    public AnimationBuilder.ScatterSeriesBuilder newScatterSeriesAnimation(final ChartRendererBase series)
    {
        return new AnimationBuilder.ScatterSeriesBuilder(series);
    }

    public AnimationBuilder.BandSeriesBuilder newBandSeriesAnimation(final PointSeriesRenderer series)
    {
        return new AnimationBuilder.BandSeriesBuilder(series);
    }

    public ChartModifierBuilders.PinchZoomModifierBuilder newPinchZoomModifier()
    {
        return new ChartModifierBuilders.PinchZoomModifierBuilder(styledContext);
    }

    public RenderableSeriesBuilders.LineRenderableSeriesBuilder newLineSeries()
    {
        return new RenderableSeriesBuilders.LineRenderableSeriesBuilder(context);
    }

    public ChartModifierBuilders.ZoomPanModifierBuilder newZoomPanModifier()
    {
        return new ChartModifierBuilders.ZoomPanModifierBuilder(styledContext);
    }

    public RenderableSeriesBuilders.MountainRenderableSeriesBuilder newMountainSeries()
    {
        return new RenderableSeriesBuilders.MountainRenderableSeriesBuilder(context);
    }

    public RenderableSeriesBuilders.ColumnRenderableSeriesBuilder newColumnSeries()
    {
        return new RenderableSeriesBuilders.ColumnRenderableSeriesBuilder(context);
    }

    public AxisBuilders.NumericAxisBuilder newNumericAxis()
    {
        return new AxisBuilders.NumericAxisBuilder(styledContext);
    }

    public RenderableSeriesBuilders.ScatterRenderableSeriesBuilder newScatterSeries()
    {
        return new RenderableSeriesBuilders.ScatterRenderableSeriesBuilder(context);
    }

    public ChartModifierBuilders.ZoomExtentsModifierBuilder newZoomExtentsModifier()
    {
        return new ChartModifierBuilders.ZoomExtentsModifierBuilder(styledContext);
    }

    public AxisBuilders.DateAxisBuilder newDateAxis()
    {
        return new AxisBuilders.DateAxisBuilder(styledContext);
    }

    public AnnotationBuilders.TextAnnotationBuilder newTextAnnotation()
    {
        return new AnnotationBuilders.TextAnnotationBuilder(styledContext);
    }

    public AnnotationBuilders.HorizontalLineAnnotationBuilder newHorizontalLineAnnotation()
    {
        return new AnnotationBuilders.HorizontalLineAnnotationBuilder(styledContext);
    }

    public AnnotationBuilders.LineAnnotationBuilder newLineAnnotation()
    {
        return new AnnotationBuilders.LineAnnotationBuilder(styledContext);
    }

    public AnnotationBuilders.AxisMarkerAnnotationBuilder newAxisMarkerAnnotation()
    {
        return new AnnotationBuilders.AxisMarkerAnnotationBuilder(styledContext);
    }

    public StrokeStyleBuilder.SolidStrokeBuilder newPen()
    {
        // Pen builders get the plain context, as does the stroke built inside
        // PointMarkerBuilder.withStroke.
        return new StrokeStyleBuilder.SolidStrokeBuilder(context);
    }

    public <T extends PointMarkerBase> PointMarkerBuilder<T> newPointMarker(final T pointMarker)
    {
        // Configures the marker passed in rather than a new one; the builder changes it in place.
        return new PointMarkerBuilder<T>(pointMarker, context);
    }

    /**
     * Sets a point marker's size in pixels, its fill, and its stroke (the thickness in dp, as the
     * pen builder takes it).
     */
    public static final class PointMarkerBuilder<T extends PointMarkerBase>
    {
        /**
         * The marker being edited; each with method changes it at once and returns this for
         * chaining.
         */
        public final T pointMarker;
        /**
         * Used only to build solid strokes in withStroke.
         */
        public final Context context;

        public PointMarkerBuilder(T pointMarker, Context context)
        {
            this.pointMarker = pointMarker;
            this.context = context;
        }

        public PointMarkerBuilder<T> withSize(int size)
        {
            // Uses the same value for width and height, so markers sized here are square; e.g. 10
            // gives 10 by 10.
            pointMarker.setSize(size, size);
            return this;
        }

        public PointMarkerBuilder<T> withFillColor(int color)
        {
            // Wraps the colour in a SolidColorFill and reuses withFillStyle, so both paths set the
            // marker the same way.
            return withFillStyle(new SolidColorFill(color));
        }

        public PointMarkerBuilder<T> withFillStyle(PaintStyle fillStyle)
        {
            pointMarker.setPaintStyle(fillStyle);
            return this;
        }

        public PointMarkerBuilder<T> withStroke(int color, float thickness)
        {
            // Builds a new solid stroke from the stored context on every call, then applies it
            // through withStrokeStyle.
            return withStrokeStyle(new StrokeStyleBuilder.SolidStrokeBuilder(context).withColor(color).withThickness(thickness).build());
        }

        public PointMarkerBuilder<T> withStrokeStyle(StrokeStyle strokeStyle)
        {
            pointMarker.setStrokeStyle(strokeStyle);
            return this;
        }

        public T build()
        {
            // Returns the same marker the with calls already changed; build is not needed for
            // those changes to take effect, and the builder can keep editing the marker
            // afterwards.
            return pointMarker;
        }
    }
}
