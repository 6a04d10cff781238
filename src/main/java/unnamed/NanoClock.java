package unnamed;

/**
 * Implementation of the clock providing nanoseconds
 */
public final class NanoClock extends TimeSource {
	/**
	 * Shared instance; the class holds no state.
	 */
	public static final NanoClock instance = new NanoClock();

	@Override
	public long currentNanos() {
		// Monotonic time, meaningful only as a difference between two readings.
		return System.nanoTime();
	}
	
}
