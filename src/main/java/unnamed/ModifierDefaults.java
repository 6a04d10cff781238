/*
 * A holder of default constants for the touch modifiers that cannot be instantiated.
 */
package unnamed;

/**
 * Defaults of the touch modifiers.
 */
public final class ModifierDefaults {
    public static final int defaultPriority = 0;

    private ModifierDefaults() {
    }
}
