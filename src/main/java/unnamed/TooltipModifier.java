package unnamed;

/**
 * The tooltip modifier: while a finger is down on a series, the series' tooltip shows its values at
 * the point the touch hits, framed (the series info providers frame tooltips for Decorator
 * modifiers).
 */
public class TooltipModifier extends StyledSeriesBase implements Decorator {

    public TooltipModifier() {
        super(new PropertyGroup<>(TooltipModifier.class), null);
    }
}
