package unnamed;

/**
 * What a touch modifier is set up with: its own type and its priority among the modifiers.
 */
public class ModifierConfig<T> {
    public final Class<T> modifierType;
    public final int priority;

    public ModifierConfig(Class<T> modifierType, int priority) {
        this.modifierType = modifierType;
        this.priority = priority;
    }
}
