/*
 * Adds one shared AtomicInteger, starting at zero, to Counter for atomic counting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class AtomicCounterBase extends Counter {
    public final AtomicInteger counter = new AtomicInteger();
}
