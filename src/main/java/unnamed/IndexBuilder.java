/*
 * Builds a prefix index from each item's search text. Words are split and lower-cased, and every
 * prefix of each word is counted. The counts become per-item scores in posting lists. A second
 * pass turns each posting list into a SampleSeries weighted by how rare the term is.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Builds the term index SearchIndex looks terms up in.
 */
public class IndexBuilder {
    /**
     * Keys are lower-case words and word prefixes, so a query matches while it is being typed.
     * An entry's score is the share of the item's words that start with the term; a term's weight
     * is its inverse document frequency, ln(items / items containing it).
     */
    public static Map<String, SampleSeries> buildIndex(Context context, List<SearchableItem> searchableItems) {
        Map<String, List<PostingEntry>> postings = new LinkedHashMap<>();
        for (SearchableItem item : searchableItems) {
            // Splitting on runs of anything but letters and digits gives an empty first string
            // when the text starts with a separator, hence the empty check.
            String[] words = item.getSearchText().toLowerCase().split("[^\\p{L}\\p{N}]+");
            Map<String, Integer> counts = new HashMap<>();
            int wordCount = 0;
            for (String word : words) {
                if (word.isEmpty()) continue;
                wordCount++;
                Set<String> prefixes = new HashSet<>();
                for (int end = 1; end <= word.length(); end++) {
                    prefixes.add(word.substring(0, end));
                }
                for (String prefix : prefixes) {
                    Integer count = counts.get(prefix);
                    counts.put(prefix, count == null ? 1 : count + 1);
                }
            }
            UUID id = item.getId();
            for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                List<PostingEntry> list = postings.get(entry.getKey());
                if (list == null) {
                    list = new ArrayList<>();
                    postings.put(entry.getKey(), list);
                }
                // Example: "line line chart" has 3 words; "li" is counted twice and scores 2/3,
                // "c" once and scores 1/3. Text with no words adds no entries, so no division by
                // zero happens.
                list.add(new PostingEntry(id, entry.getValue() / (double) wordCount));
            }
        }

        Map<String, SampleSeries> index = new HashMap<>();
        for (Map.Entry<String, List<PostingEntry>> entry : postings.entrySet()) {
            SampleSeries series = new SampleSeries(entry.getValue());
            // Example: with 4 items and the term in 2 of them the weight is ln 2, about 0.69; a
            // term found in every item weighs 0.
            series.weight = Math.log(searchableItems.size() / (double) entry.getValue().size());
            index.put(entry.getKey(), series);
        }
        return index;
    }
}
