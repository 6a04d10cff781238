/*
 * Groups one fluent builder for each kind of 2D series. The shared generic base keeps the series
 * and the screen's display metrics. Its with... methods set the data, the stroke and the point
 * marker on the series and then return self(). Each concrete builder overrides self() to return
 * itself, so chained calls keep its type. Each concrete constructor starts from a new series, and
 * build returns that same series. Some builders add setters of their own, for error bars and for
 * heatmap colour maps.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * The series builders of ChartFactory: each builds one new series, setting what its with...
 * calls give. Stroke thicknesses are given in dp and stored in pixels.
 */
public final class RenderableSeriesBuilders {

    /**
     * Private, because the class only groups the nested builders and is never instantiated.
     */
    private RenderableSeriesBuilders() {
    }

    /**
     * TBuilder is the concrete builder, so a chain such as
     * withDataSeries(...).withPointMarker(...) returns that builder and not this base.
     */
    public abstract static class RenderableSeriesBuilder<TSeries extends BaseRenderableSeries, TBuilder extends RenderableSeriesBuilder<TSeries, TBuilder>> {
        public final TSeries series;
        public final DisplayMetrics displayMetrics;

        public RenderableSeriesBuilder(TSeries series, Context context) {
            this.series = series;
            // Read once from the context's resources; every later dp conversion uses these
            // metrics, which is the only use the base makes of the context.
            this.displayMetrics = context.getResources().getDisplayMetrics();
        }

        public abstract TBuilder self();

        public TBuilder withDataSeries(TypedLinkedMap dataSeries) {
            // The data series is passed to the series as given; this method makes no null check.
            series.setDataSeries(dataSeries);
            return self();
        }

        public TBuilder withStrokeStyle(int color, float thickness, boolean antiAliasing) {
            // Converts the thickness from dp to pixels: at a density of 2, a 1.5 dp stroke becomes
            // 3 px. No dash intervals are set.
            series.setStrokeStyle(new FillStyle(color, antiAliasing, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, thickness, displayMetrics), null));
            return self();
        }

        /**
         * Keeps the current stroke's thickness, anti-aliasing and dashes.
         */
        public TBuilder withStrokeColor(int color) {
            // Requires a stroke style already set on the series; its width is already in pixels,
            // so it is reused as is and not converted again.
            final StrokeStyle stroke = series.getStrokeStyle();
            series.setStrokeStyle(new FillStyle(color, stroke.antiAlias, stroke.strokeWidth, stroke.dashIntervals));
            return self();
        }

        public TBuilder withPointMarker(ShapeStyle pointMarker) {
            series.setPointMarker(pointMarker);
            return self();
        }

        /**
         * Returns the very series the builder changed, so setters called after build still change
         * it.
         */
        public TSeries build() {
            return series;
        }
    }

    /**
     * Builds a ClosedLinesSeries and adds no setters to the base's.
     */
    public static class LineRenderableSeriesBuilder extends RenderableSeriesBuilder<ClosedLinesSeries, LineRenderableSeriesBuilder> {
        public LineRenderableSeriesBuilder(Context context) {
            // Every constructor passes in a series made right here, so no two builders ever share
            // a series.
            super(new ClosedLinesSeries(), context);
        }

        @Override
        public LineRenderableSeriesBuilder self() {
            return this;
        }
    }

    public static class MountainRenderableSeriesBuilder extends RenderableSeriesBuilder<ChartRenderableSeries, MountainRenderableSeriesBuilder> {
        public MountainRenderableSeriesBuilder(Context context) {
            super(new ChartRenderableSeries(), context);
        }

        @Override
        public MountainRenderableSeriesBuilder self() {
            return this;
        }
    }

    public static class ColumnRenderableSeriesBuilder extends RenderableSeriesBuilder<ScaledRenderer, ColumnRenderableSeriesBuilder> {
        public ColumnRenderableSeriesBuilder(Context context) {
            super(new ScaledRenderer(), context);
        }

        @Override
        public ColumnRenderableSeriesBuilder self() {
            return this;
        }
    }

    /**
     * Builds a ScatterRenderableSeries; like every builder here, it needs a Context only for the
     * display metrics.
     */
    public static class ScatterRenderableSeriesBuilder extends RenderableSeriesBuilder<ScatterRenderableSeries, ScatterRenderableSeriesBuilder> {
        public ScatterRenderableSeriesBuilder(Context context) {
            super(new ScatterRenderableSeries(), context);
        }

        @Override
        public ScatterRenderableSeriesBuilder self() {
            return this;
        }
    }

    /**
     * The OHLC and candlestick builders differ only in the series they create; both use the base
     * setters.
     */
    public static class OhlcRenderableSeriesBuilder extends RenderableSeriesBuilder<OhlcRenderableSeries, OhlcRenderableSeriesBuilder> {
        public OhlcRenderableSeriesBuilder(Context context) {
            super(new OhlcRenderableSeries(), context);
        }

        @Override
        public OhlcRenderableSeriesBuilder self() {
            return this;
        }
    }

    public static class CandlestickRenderableSeriesBuilder extends RenderableSeriesBuilder<CandlestickRenderableSeries, CandlestickRenderableSeriesBuilder> {
        public CandlestickRenderableSeriesBuilder(Context context) {
            super(new CandlestickRenderableSeries(), context);
        }

        @Override
        public CandlestickRenderableSeriesBuilder self() {
            return this;
        }
    }

    public static class BandRenderableSeriesBuilder extends RenderableSeriesBuilder<ThemeProviderRenderableSeries, BandRenderableSeriesBuilder> {
        public BandRenderableSeriesBuilder(Context context) {
            super(new ThemeProviderRenderableSeries(), context);
        }

        @Override
        public BandRenderableSeriesBuilder self() {
            return this;
        }
    }

    public static class BubbleRenderableSeriesBuilder extends RenderableSeriesBuilder<BubbleChartSeries, BubbleRenderableSeriesBuilder> {
        public BubbleRenderableSeriesBuilder(Context context) {
            super(new BubbleChartSeries(), context);
        }

        @Override
        public BubbleRenderableSeriesBuilder self() {
            return this;
        }
    }

    /*
     * The two error-bar builders build an ErrorBarSeries: over an HLC data series, or over an XY
     * data series with one error value for every point.
     */

    public static class ErrorBarsRenderableSeriesBuilder extends RenderableSeriesBuilder<ErrorBarSeries, ErrorBarsRenderableSeriesBuilder> {
        public ErrorBarsRenderableSeriesBuilder(Context context) {
            super(new ErrorBarSeries(), context);
        }

        /**
         * Returns this directly, which is the same object self() returns, so chaining after it
         * still works.
         */
        public ErrorBarsRenderableSeriesBuilder withErrorMode(com.ixvevio.charting.visuals.renderableSeries.ErrorBarMode mode) {
            series.setBoundsMode(mode);
            return this;
        }

        @Override
        public ErrorBarsRenderableSeriesBuilder self() {
            return this;
        }
    }

    /**
     * Builds an ErrorBarSeries as well, but sets a fixed error through withError instead of a
     * mode.
     */
    public static class FixedErrorBarsRenderableSeriesBuilder extends RenderableSeriesBuilder<ErrorBarSeries, FixedErrorBarsRenderableSeriesBuilder> {
        public FixedErrorBarsRenderableSeriesBuilder(Context context) {
            super(new ErrorBarSeries(), context);
        }

        /**
         * The error of every point, and whether it is a share of the point's value (Relative) or
         * a value of its own (Absolute).
         */
        public FixedErrorBarsRenderableSeriesBuilder withError(double errorValue, com.ixvevio.charting.visuals.renderableSeries.SizeMode errorType) {
            series.setErrorValue(errorValue);
            series.setRangeMode(errorType);
            // Returns this, so withError chains like the base setters do.
            return this;
        }

        @Override
        public FixedErrorBarsRenderableSeriesBuilder self() {
            return this;
        }
    }

    /*
     * The impulse, contour and digital line/mountain builders hold only what ChartFactory calls:
     * those 2D series are nowhere in the tree.
     */

    public static class ImpulseRenderableSeriesBuilder {
        public ImpulseRenderableSeriesBuilder(Context context) {
        }
    }

    public static class StackedColumnRenderableSeriesBuilder extends RenderableSeriesBuilder<StackedColumnRenderableSeries, StackedColumnRenderableSeriesBuilder> {
        public StackedColumnRenderableSeriesBuilder(Context context) {
            super(new StackedColumnRenderableSeries(), context);
        }

        @Override
        public StackedColumnRenderableSeriesBuilder self() {
            return this;
        }
    }

    public static class StackedMountainRenderableSeriesBuilder extends RenderableSeriesBuilder<ChartRenderSurface, StackedMountainRenderableSeriesBuilder> {
        public StackedMountainRenderableSeriesBuilder(Context context) {
            super(new ChartRenderSurface(), context);
        }

        @Override
        public StackedMountainRenderableSeriesBuilder self() {
            return this;
        }
    }

    public static class ContourRenderableSeriesBuilder {
        public ContourRenderableSeriesBuilder(Context context) {
        }
    }

    public static class DigitalLineRenderableSeriesBuilder {
        public DigitalLineRenderableSeriesBuilder(Context context) {
        }
    }

    public static class DigitalMountainRenderableSeriesBuilder {
        public DigitalMountainRenderableSeriesBuilder(Context context) {
        }
    }

    /**
     * Builds a BubbleRenderableSeries2; withColorMap is its only setter beyond the base's.
     */
    public static class HeatmapRenderableSeriesBuilder extends RenderableSeriesBuilder<BubbleRenderableSeries2, HeatmapRenderableSeriesBuilder> {
        public HeatmapRenderableSeriesBuilder(Context context) {
            super(new BubbleRenderableSeries2(), context);
        }

        @Override
        public HeatmapRenderableSeriesBuilder self() {
            return this;
        }

        /**
         * The colour map the cells take their colours from: a Z value at minimum takes its first
         * colour, one at maximum its last.
         */
        public HeatmapRenderableSeriesBuilder withColorMap(GradientPalette colorMap, double minimum, double maximum) {
            series.setBubbleColor(colorMap);
            series.setXOffset(minimum);
            series.setYScale(maximum);
            return self();
        }
    }
}
