/*
 * Immutable pair of an item's UUID and the term's score within that item.
 */
package unnamed;

import java.util.UUID;

/**
 * One item that contains a term, with the term's score in that item.
 */
public class PostingEntry {
    public final UUID id;
    public final double score;

    public PostingEntry(UUID id, double score) {
        this.id = id;
        this.score = score;
    }
}
