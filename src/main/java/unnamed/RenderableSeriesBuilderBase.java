/*
 * Holds the series being built and the display metrics given with it.
 */
package unnamed;

import android.util.DisplayMetrics;

/**
 * Base of the fluent builders of 3D series: each builder wraps one new series, and its setters
 * return the builder itself (self()) so calls chain; build() gives the series.
 */
public abstract class RenderableSeriesBuilderBase<TRenderableSeries, TBuilder extends RenderableSeriesBuilderBase<TRenderableSeries, TBuilder>> {
    public final TRenderableSeries renderableSeries;
    public final DisplayMetrics displayMetrics;

    public RenderableSeriesBuilderBase(TRenderableSeries renderableSeries, DisplayMetrics displayMetrics) {
        this.renderableSeries = renderableSeries;
        this.displayMetrics = displayMetrics;
    }

    /**
     * Subclasses return this, typed as TBuilder, so a chain of setters keeps the subclass type.
     */
    public abstract TBuilder self();

    public TRenderableSeries build() {
        // Returns the same instance every time and makes no copy, so calling build twice gives one
        // series.
        return renderableSeries;
    }
}
