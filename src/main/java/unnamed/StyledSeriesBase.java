/*
 * applyStyle fixes an order: the superclass styling runs first, then the updateFromSettings hook.
 * Subclasses override the empty hook rather than applyStyle.
 */
package unnamed;

/**
 * Base of the rollover: the axis modifier base (the series overlays and the labels on the modifier's
 * axes, see AxisModifierBase) handing the theme's style on to the modifier's own paints through
 * updateFromSettings, after its behaviours.
 */
public abstract class StyledSeriesBase extends AxisModifierBase {

    public StyledSeriesBase(SeriesBehavior<?> seriesValues, AxisBinding<?> axisBinding) {
        super(seriesValues, axisBinding);
    }

    @Override
    public void applyStyle(StyleContext context) {
        super.applyStyle(context);
        // Runs after super.applyStyle, so whatever this hook sets is applied last.
        updateFromSettings(context);
    }

    /**
     * Takes the theme's style, after the behaviours.
     */
    public void updateFromSettings(StyleContext settings) {
    }
}
