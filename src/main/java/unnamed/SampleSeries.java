/*
 * Pairs a list of entries, kept by reference, with a mutable weight that starts at 0.
 */
package unnamed;

import java.util.List;

public class SampleSeries {
    public final List<PostingEntry> items;
    public double weight;

    public SampleSeries(List<PostingEntry> items) {
        this.items = items;
    }
}
