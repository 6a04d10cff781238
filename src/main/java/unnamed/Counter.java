package unnamed;

/**
 * Root of the counter classes.
 */
public abstract class Counter {
}
