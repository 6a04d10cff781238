/*
 * Maps a step index onto count slots by remainder; with count 4, index 9 gives step 1.
 */
package unnamed;

public final class CyclicIndexer extends LinearValueGenerator {
    public CyclicIndexer(int count, double start, double end) {
        super(count, start, end);
    }

    @Override
    public final int getStepIndex(int index) {
        return index % this.count;
    }
}
