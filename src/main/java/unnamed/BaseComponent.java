package unnamed;

/**
 * Root of the component classes.
 */
public class BaseComponent {
}
