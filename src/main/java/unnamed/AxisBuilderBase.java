/*
 * Fluent builder that configures one axis core. Each with* method writes a setting into the
 * wrapped core and returns self(), so calls chain in the concrete subclass type. The color and
 * thickness shortcuts build a solid pen from the stored display metrics and pass it through self()
 * to the StrokeStyle overload, so a subclass that overrides that overload sees every styling path.
 * There is no build step: the caller reads the configured core back through getAxisCore or the
 * public field.
 */
package unnamed;

import android.util.DisplayMetrics;

/**
 * TBuilder is the concrete subclass itself, so self() and every chained call return that subclass
 * rather than the base type.
 */
public abstract class AxisBuilderBase<TAxisCore extends AxisCore<?>, TBuilder extends AxisBuilderBase<TAxisCore, TBuilder>> {

    /**
     * The object every setting is written to. It is final, so one builder configures exactly one
     * core for its whole life.
     */
    public final TAxisCore axisCore;
    public final DisplayMetrics displayMetrics;

    /**
     * The display metrics are passed to every SolidStrokeBuilder that the style shortcuts
     * create.
     */
    public AxisBuilderBase(TAxisCore axisCore, DisplayMetrics displayMetrics) {
        this.axisCore = axisCore;
        this.displayMetrics = displayMetrics;
    }

    /**
     * Must return this builder typed as TBuilder. Every setter returns this value, so returning
     * any other object would send the rest of a chain to that object instead.
     */
    public abstract TBuilder self();

    /**
     * The raw Comparable is handed to the core as given, with no check against the maximum or
     * against the axis value type.
     */
    public TBuilder withMin(Comparable minVisibleValue) {
        axisCore.setMinValue(minVisibleValue);

        return self();
    }

    /**
     * Shortcut that turns anti-aliasing on; withMajorGridLineStyle(color, thickness, false) is the
     * only way to turn it off from here.
     */
    public TBuilder withMajorGridLine(int color, float thickness) {
        return self().withMajorGridLineStyle(color, thickness, true);
    }

    /**
     * Builds a new solid pen on every call and passes it to withMajorGridLineStyle(StrokeStyle), so
     * overriding that method also changes this path.
     */
    public TBuilder withMajorGridLineStyle(int color, float thickness, boolean antiAliasing) {
        return self().withMajorGridLineStyle(
                new StrokeStyleBuilder.SolidStrokeBuilder(displayMetrics)
                        .withThickness(thickness)
                        .withColor(color)
                        .withAntiAliasing(antiAliasing)
                        .build()
        );
    }

    /**
     * Every major grid line path ends here, whether it started from a color or from a ready pen.
     */
    public TBuilder withMajorGridLineStyle(StrokeStyle style) {
        axisCore.setMajorGridLineStyle(style);

        return self();
    }

    /**
     * Minor counterpart of withMajorGridLine, also with anti-aliasing on.
     */
    public TBuilder withMinorGridLine(int color, float thickness) {
        return self().withMinorGridLineStyle(color, thickness, true);
    }

    /**
     * Same as withMajorGridLineStyle, but the pen goes to withMinorGridLineStyle.
     */
    public TBuilder withMinorGridLineStyle(int color, float thickness, boolean antiAliasing) {
        return self().withMinorGridLineStyle(
                new StrokeStyleBuilder.SolidStrokeBuilder(displayMetrics)
                        .withThickness(thickness)
                        .withColor(color)
                        .withAntiAliasing(antiAliasing)
                        .build()
        );
    }

    public TBuilder withMinorGridLineStyle(StrokeStyle style) {
        axisCore.setMinorGridLineStyle(style);

        return self();
    }

    public TBuilder withMinorsPerMajor(int minorsPerMajor) {
        axisCore.setMinorsPerMajor(minorsPerMajor);

        return self();
    }

    public TBuilder withTitle(String title) {
        axisCore.setTitle(title);

        return self();
    }

    public TBuilder withVisibility(int visibility) {
        axisCore.setVisibility(visibility);

        return self();
    }

    /**
     * Stores the given series object itself, not a copy made here.
     */
    public TBuilder withGrowBy(MutableSeries<Double> growBy) {
        axisCore.setGrowBy(growBy);

        return self();
    }

    public TBuilder withAutoRange(com.ixvevio.charting.visuals.axes.AutoRangeMode autoRangeMode) {
        axisCore.setAutoRange(autoRangeMode);

        return self();
    }

    /**
     * Boolean overload of auto range, passed to a separate core setter from the AutoRangeMode
     * overload.
     */
    public TBuilder withAutoRange(boolean autoRangeMode) {
        axisCore.setAutoRange(autoRangeMode);

        return self();
    }

    /**
     * Wraps the color in a new SolidColorFill on each call.
     */
    public TBuilder withAxisBandsColor(int color) {
        axisCore.setAxisBandsStyle(new SolidColorFill(color));

        return self();
    }

    public TBuilder withTextFormat(String textFormat) {
        axisCore.setTextFormatting(textFormat);

        return self();
    }

    public TBuilder withLabel(String label) {
        axisCore.setLabel(label);

        return self();
    }

    public TBuilder withUnits(String units) {
        axisCore.setUnits(units);

        return self();
    }

    public TBuilder withFlipped(boolean flipped) {
        axisCore.setInverted(flipped);

        return self();
    }

    public TBuilder withAutoTicks(boolean autoTicks) {
        axisCore.setAutoTicks(autoTicks);

        return self();
    }

    public TBuilder withAnimated(boolean animated) {
        axisCore.setAnimated(animated);

        return self();
    }

    public TBuilder withDrawMajorBands(boolean flag) {
        axisCore.setDrawMajorBands(flag);

        return self();
    }

    public TBuilder withDrawMinorTicks(boolean flag) {
        axisCore.setDrawMinorTicks(flag);

        return self();
    }

    public TBuilder withDrawMajorTicks(boolean flag) {
        axisCore.setDrawMajorTicks(flag);

        return self();
    }

    public TBuilder withLabelsEnabled(boolean flag) {
        axisCore.setLabelsEnabled(flag);

        return self();
    }

    /**
     * Builds a new DoubleRange from the two values without checking that min is below max.
     * withRangeObject passes a caller's instance instead.
     */
    public TBuilder withRange(double min, double max) {
        axisCore.setRange(new DoubleRange(min, max));

        return self();
    }

    public TBuilder withRangeObject(DoubleRange rangeValue) {
        axisCore.setRange(rangeValue);

        return self();
    }

    public TAxisCore getAxisCore() {
        return axisCore;
    }

    public TBuilder withLabelProvider(LabelProvider labelProvider) {
        axisCore.setLabelProvider(labelProvider);

        return self();
    }

    public TBuilder withMax(Comparable maxVisibleValue) {
        axisCore.setMaxValue(maxVisibleValue);

        return self();
    }

    /**
     * Shortcut that turns anti-aliasing on for major tick lines.
     */
    public TBuilder withMajorTickLine(int color, float thickness) {
        return self().withMajorTickLineStyle(color, thickness, true);
    }

    /**
     * Same as withMajorGridLineStyle, but the pen goes to withMajorTickLineStyle.
     */
    public TBuilder withMajorTickLineStyle(int color, float thickness, boolean antiAliasing) {
        return self().withMajorTickLineStyle(
                new StrokeStyleBuilder.SolidStrokeBuilder(displayMetrics)
                        .withThickness(thickness)
                        .withColor(color)
                        .withAntiAliasing(antiAliasing)
                        .build()
        );
    }

    public TBuilder withMajorTickLineStyle(StrokeStyle style) {
        axisCore.setMajorTickLineStyle(style);

        return self();
    }

    /**
     * Shortcut that turns anti-aliasing on for minor tick lines.
     */
    public TBuilder withMinorTickLine(int color, float thickness) {
        return self().withMinorTickLineStyle(color, thickness, true);
    }

    /**
     * Same as withMajorGridLineStyle, but the pen goes to withMinorTickLineStyle.
     */
    public TBuilder withMinorTickLineStyle(int color, float thickness, boolean antiAliasing) {
        return self().withMinorTickLineStyle(
                new StrokeStyleBuilder.SolidStrokeBuilder(displayMetrics)
                        .withThickness(thickness)
                        .withColor(color)
                        .withAntiAliasing(antiAliasing)
                        .build()
        );
    }

    public TBuilder withMinorTickLineStyle(StrokeStyle style) {
        axisCore.setMinorTickLineStyle(style);

        return self();
    }

    /**
     * Caps the number of automatic ticks; the value is passed through without a range check.
     */
    public TBuilder withMaxAutoTicks(int maxAutoTicks) {
        axisCore.setMaxAutoTicks(maxAutoTicks);

        return self();
    }
}
