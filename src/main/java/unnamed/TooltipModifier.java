/*
 * Builds a new SeriesOverlayModifier bound to TooltipModifier for each instance and hands it to
 * PointerModifierBase, so every tooltip modifier keeps its own overlays.
 */
package unnamed;

/**
 * The tooltip modifier: while a finger is down on a series, the series' tooltip shows its values at
 * the point the touch hits, framed (the series info providers frame tooltips for Decorator
 * modifiers), with a marker on the point.
 */
public class TooltipModifier extends PointerModifierBase implements Decorator {

    public TooltipModifier() {
        super(seriesOverlays());
    }

    /**
     * One group of series overlays in strict mode: only series the touch hits show theirs.
     */
    public static SeriesOverlayModifier<TooltipModifier> seriesOverlays() {
        final SeriesOverlayModifier<TooltipModifier> overlays = new SeriesOverlayModifier<>(TooltipModifier.class);
        // The group is built with a reference to the overlays it is added to.
        overlays.seriesGroups.add(new SeriesCollection(overlays));
        overlays.setStrictMode(true);
        return overlays;
    }
}
