package unnamed;

/**
 * Adds nothing to AtomicCounterBase; it exists as a distinct concrete type.
 */
public class BasicSeriesRenderer extends AtomicCounterBase {
}
