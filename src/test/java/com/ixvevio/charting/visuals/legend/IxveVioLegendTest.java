/*
 * Drives an IxveVioLegend through a LegendAdapter whose source is a list of strings. Each string
 * becomes a row built by the factory's holder. The test idles the main looper after each change so
 * that rows are added, removed or rebound before anything is checked.
 */
package com.ixvevio.charting.visuals.legend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import unnamed.LegendViewHolder;
import unnamed.ViewHolderFactory;
import unnamed.ViewWrapper;

@RunWith(RobolectricTestRunner.class)
public class IxveVioLegendTest {

    @Test
    public void listsSourceItemsWithMarkersAndFollowsTheSource() {
        // The holder calls super.bind first and then writes the string into nameText. The trailing
        // braces make the adapter an anonymous subclass.
        LegendAdapter<String> adapter = new LegendAdapter<String>(new ViewHolderFactory() {
            @Override
            public ViewWrapper createHolder(View view) {
                return new LegendViewHolder(view) {
                    @Override
                    public void bind(Object data, IxveVioLegend legend) {
                        super.bind(data, legend);
                        nameText.setText((String) data);
                    }
                };
            }
        }) {
        };
        IxveVioLegend legend = new IxveVioLegend(RuntimeEnvironment.getApplication());
        legend.setAdapter(adapter);
        adapter.getSource().addAll(Arrays.asList("Line", "Column", "Mountain"));
        // Adding to the source only schedules work; the rows appear after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, legend.getChildCount());
        // This holder is kept so the test can check later that the same object is rebound after
        // the flag changes.
        LegendViewHolder row = (LegendViewHolder) legend.itemContainer.items.get(1);
        assertEquals("Column", row.nameText.getText().toString());
        assertEquals(View.VISIBLE, row.seriesMarker.getVisibility());
        assertEquals(View.VISIBLE, row.visibilityCheckBox.getVisibility());

        // Rows follow removals, and the flags reach every row on the next bind.
        adapter.getSource().remove("Line");
        legend.setShowSeriesMarkers(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, legend.getChildCount());
        // With "Line" removed, "Mountain" moves up to index 1.
        assertEquals("Mountain", ((TextView) legend.getChildAt(1).findViewById(com.ixvevio.examples.R.id.nameText)).getText().toString());
        assertEquals(View.GONE, row.seriesMarker.getVisibility());
    }
}
