/*
 * Keyword search over a term index that maps terms to posting lists of item ids with scores plus a
 * per-term weight. search lowercases the query, splits it on spaces and routes it to the
 * single-term or multi-term path. Both paths take their candidate ids from the first query term
 * found in the index. rankResults then gives each candidate one score slot per term, sums those
 * scores plus the weights of all terms, and returns ids in descending score order.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class SearchIndex {
    public final Map<String, SampleSeries> termIndex;

    public SearchIndex()
    {
        // With an empty index every search returns an empty set.
        this.termIndex = Collections.emptyMap();
    }

    public SearchIndex(Context context, List<SearchableItem> searchableItems)
    {
        this.termIndex = IndexBuilder.buildIndex(context, searchableItems);
    }

    /**
     * An empty array sums to 0.
     */
    public static double sumValues(double[] scores) {
        double total = 0.0;
        for(double score: scores) {
            total += score;
        }
        return total;

    }

    public final double combinedSum(double[] scores, double[] weights) {
        // rankResults builds both arrays with terms.length entries, so this mismatch branch is not
        // reached from there.
        if(scores.length != weights.length) { return 0.0; }

        double score = sumValues(scores);
        double weight = sumValues(weights);
        // Scores {0.5, 0.2} with weights {1, 2} give 3.7; the weight part is the same for every
        // item, so it does not change their order.
        return score + weight;
    }
    public Set<UUID> search(String searchStr) {
        if(termIndex != null) {
            // toLowerCase uses the default locale, so index terms must be lowercased the same way
            // to match.
            searchStr = searchStr.toLowerCase();
            String[] terms = searchStr.split(" ");
            Set<UUID> resultSet = new HashSet<>();
            if(terms.length > 1) {
                resultSet = findMultiTermMatches(terms);
            } else if (terms.length == 1) {
                resultSet = findSingleTermMatches(terms);
            }
            return resultSet;
        } else {
            return new HashSet<>();
        }
    }
    public final Set<UUID> findMultiTermMatches(String[] terms) {
        if(terms.length != 0) {
            List<UUID> items = new ArrayList<>();
            // candidates come from the first term that is in the index
            for (String term : terms) {
                if(!termIndex.containsKey(term)) {continue;}
                SampleSeries sampleSeries = termIndex.get(term);
                for (PostingEntry postingEntry : sampleSeries.items) {
                    items.add(postingEntry.id);
                }
                // Returning inside the loop means later terms only add to scores and never add
                // candidates, e.g. for "red car" an item listed only under "car" is not returned.
                return rankResults(terms, items, termIndex);
            }
        }
        // No query term in the index yields an empty set.
        return new HashSet<>();
    }
    public final Set<UUID> findSingleTermMatches(String[] terms) {
        String term = terms[0];
        List<UUID> items = new ArrayList<>();
        // LinkedHashSet keeps the ranked order returned by rankResults.
        Set<UUID> resultSet = new LinkedHashSet<>();
        if(termIndex.containsKey(term)) {
            SampleSeries sampleSeries = termIndex.get(term);
            for (PostingEntry postingEntry : sampleSeries.items) {
                items.add(postingEntry.id);
            }
            resultSet.addAll(rankResults(terms, items, termIndex));
        }
        return resultSet;
    }

    public static Map<UUID, Double> sortByValueDesc(Map<UUID, Double> map)
    {
        // Create a list from elements of the map
        List<Map.Entry<UUID, Double> > list =
                new LinkedList<Map.Entry<UUID, Double> >(map.entrySet());

        Collections.sort(list, new Comparator<Map.Entry<UUID, Double> >() {
            @Override
            public int compare(Map.Entry<UUID, Double> o1,
                               Map.Entry<UUID, Double> o2)
            {
                // Comparing o2 to o1 sorts scores from highest to lowest.
                return (o2.getValue()).compareTo(o1.getValue());
            }
        });

        // put data from sorted list into an insertion-ordered map
        Map<UUID, Double> temp = new LinkedHashMap<UUID, Double>();
        for (Map.Entry<UUID, Double> sortedEntry : list) {
            temp.put(sortedEntry.getKey(), sortedEntry.getValue());
        }
        return temp;
    }

    public final Set<UUID> rankResults(String[] terms, List<UUID> items, Map<String, SampleSeries> searchIndex) {
        double[] termWeightArr = new double[terms.length];
        Map<UUID, double[]> multiTermResultMatrix = new HashMap<>();
        // Keys are kept in reverse UUID order; since Collections.sort is stable, items with equal
        // scores keep that order after sortByValueDesc.
        Map<UUID, Double> resultScoreMap = new TreeMap<>(Collections.reverseOrder());

        //convert map to matrix
        for(int i=0;i<terms.length; i++) {
            String term = terms[i];
            if(!searchIndex.containsKey(term)) {continue;}
            SampleSeries matches = searchIndex.get(term);
            // A term missing from the index leaves weight 0 in its slot.
            termWeightArr[i] = matches.weight; //collecting all the weights
            for(PostingEntry entry: matches.items) {
                UUID item = entry.id;
                // Only candidate ids get a row; a term an item lacks leaves 0 in that item's slot.
                if(!items.contains(item)) {continue;}
                if(!multiTermResultMatrix.containsKey(item)) {
                    multiTermResultMatrix.put(entry.id, new double[terms.length]);
                }
                double[] scoreArr = multiTermResultMatrix.get(item);
                scoreArr[i] = entry.score;
            }
        }

        //rank items by the sum of their scores and the term weights
        for(Map.Entry<UUID, double[]> entry : multiTermResultMatrix.entrySet()) {
            UUID key = entry.getKey();
            double score = combinedSum(entry.getValue(), termWeightArr);
            resultScoreMap.put(key, score);
        }
        // The key set of the insertion-ordered map carries the descending score order.
        Set<UUID> resultItems = sortByValueDesc(resultScoreMap).keySet();
        return resultItems;
    }

}
