package unnamed;

/**
 * State of a child, held by a ChildStateHolder.
 */
public class ChildState {
}
