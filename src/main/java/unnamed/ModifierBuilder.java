/*
 * Fluent builders for chart modifiers: each builder holds one modifier, given or created at
 * construction, and its setters change that modifier and return the builder for chaining.
 * LegendBuilder wraps a LegendController, either built around a given legend or passed in
 * directly.
 */
package unnamed;

import android.content.Context;

import com.ixvevio.charting.visuals.legend.IxveVioLegend;

public abstract class ModifierBuilder<TModifier extends ChartModifier, TBuilder extends ModifierBuilder<TModifier, TBuilder>> {

    public final TModifier modifier;

    /**
     * The context is accepted but not kept.
     */
    public ModifierBuilder(Context context, TModifier modifier) {
        super();

        this.modifier = modifier;
    }

    public TModifier getModifier() {
        return modifier;
    }

    public static class LegendBuilder extends ModifierBuilder<LegendController, LegendBuilder> {

        public LegendBuilder(Context context, IxveVioLegend legend) {
            this(context, new LegendController(legend));
        }

        public LegendBuilder(Context context, LegendController modifier) {
            super(context, modifier);
        }

        public LegendBuilder setVisible(boolean value) {
            modifier.setCheckboxesVisible(value);
            return this;
        }

        public LegendBuilder setRenderableSeries(PieDonutRenderableSeriesBase series) {
            modifier.setSelectedSeries(series);
            return this;
        }
    }
}
