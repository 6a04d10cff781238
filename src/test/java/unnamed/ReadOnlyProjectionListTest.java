/*
 * Checks that a ReadOnlyProjectionList maps every source element through its function and stays in
 * step with the ObservableCollection it wraps. The source goes through inserts, bulk appends,
 * replacements, removal by value, range removal and clear, and the projection must follow each
 * change. Adding to the projection itself must throw.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.List;

public class ReadOnlyProjectionListTest {

    @Test
    public void projectionFollowsEveryChangeOfItsSource() {
        ObservableCollection<Integer> source = new ObservableCollection<>(List.of(1, 2));
        ReadOnlyProjectionList<String, Integer> labels = new ReadOnlyProjectionList<>(source, i -> "#" + i);
        assertEquals(List.of("#1", "#2"), labels);

        source.add(1, 5);
        source.addAll(List.of(7, 8));
        assertEquals(List.of("#1", "#5", "#2", "#7", "#8"), labels);

        source.set(0, 9);
        source.remove(Integer.valueOf(2));
        // After the set and the removal the source is 9, 5, 7, 8; the range 2 to 4 excludes its
        // end, so it drops 7 and 8.
        source.removeRange(2, 4);
        assertEquals(List.of("#9", "#5"), labels);

        source.clear();
        assertEquals(List.of(), labels);
        assertThrows(UnsupportedOperationException.class, () -> labels.add("#3"));
    }
}
