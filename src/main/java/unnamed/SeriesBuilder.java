package unnamed;

import android.util.DisplayMetrics;

import java.util.Collections;

/**
 * Fluent builder base with self-typed generics. Each with-method applies one setting directly to
 * the wrapped series and returns self(), so chained calls keep the concrete builder type. Each of
 * the two nested builders creates its own series and returns itself from self.
 */
public abstract class SeriesBuilder<
    TRenderableSeries extends BuildableSeries, TBuilder extends SeriesBuilder<TRenderableSeries, TBuilder>> {

  public final TRenderableSeries series;

  public SeriesBuilder(TRenderableSeries renderableSeries, DisplayMetrics displayMetrics) {
    series = renderableSeries;
  }

  public TRenderableSeries getSeries() {
    return series;
  }

  public TBuilder withStrokeThickness(float strokeThickness) {
    series.setStrokeThickness(strokeThickness);
    return self();
  }

  public TBuilder withPaletteProvider(
      PaletteProvider paletteProvider) {
    series.setPaletteProvider(paletteProvider);
    return self();
  }

  /**
   * Behaviors are appended to the series' existing collection, which must be modifiable. The
   * return type is SeriesBuilder rather than TBuilder, so a chain that continues after this call
   * sees only the base methods.
   */
  public SeriesBuilder withBehaviors(
      SeriesBehavior... behaviors) {
    Collections.addAll(series.getBehaviors(), behaviors);
    return self();
  }

  public TBuilder withName(String name) {
    series.setSeriesName(name);
    return self();
  }

  public static class PrimaryBuilder extends SeriesBuilder<PrimarySeries, PrimaryBuilder> {
    public PrimaryBuilder(DisplayMetrics displayMetrics) {
      super(new PrimarySeries(), displayMetrics);
    }

    @Override
    public PrimaryBuilder self() {
      return this;
    }
  }

  public static class SecondaryBuilder extends SeriesBuilder<SecondarySeries, SecondaryBuilder> {
    public SecondaryBuilder(DisplayMetrics displayMetrics) {
      super(new SecondarySeries(), displayMetrics);
    }

    @Override
    public SecondaryBuilder self() {
      return this;
    }
  }

  /**
   * Subclasses return this, typed as TBuilder, so chained calls keep the concrete type.
   */
  public abstract TBuilder self();
}
