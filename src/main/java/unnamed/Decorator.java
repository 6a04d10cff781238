package unnamed;

/**
 * The type of modifier that shows each series tooltip inside a decoration of its own
 * (DecoratedRenderer): series info providers asked for a tooltip for this type wrap it.
 */
public interface Decorator {
}
