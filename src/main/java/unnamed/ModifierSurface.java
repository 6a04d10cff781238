package unnamed;

/**
 * The overlay layer modifiers draw their views on and hit-test touches against.
 */
public interface ModifierSurface extends ChartRenderable, HitTestMode {
}
