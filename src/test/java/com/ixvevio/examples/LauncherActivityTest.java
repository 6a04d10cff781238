/*
 * Starts LauncherActivity with Robolectric and reads its list adapter back as titles, prefixing
 * headers with "# ". It checks the full category listing, and the filtering that typing into the
 * search box triggers. It also checks that clicking an example row, but not a header, starts
 * ChartExampleActivity with an exampleId extra whose example resolves back to the clicked title.
 */
package com.ixvevio.examples;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListItem;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * Header rows get a "# " prefix, so the expected lists show where each category starts.
     */
    private static List<String> titles(LauncherActivity launcher) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < launcher.adapter.getCount(); i++) {
            ListItem item = (ListItem) launcher.adapter.getItem(i);
            titles.add((item.isHeader ? "# " : "") + item.title);
        }
        return titles;
    }

    @Test
    public void listsTheExamplesByCategory() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        assertEquals(List.of("# Chart Fills", "Mountain Chart Fill", "Scatter Chart Fill",
                "# Render Surfaces", "Export Chart To Bitmap", "Render Surface Sandbox"), titles(launcher));
    }

    @Test
    public void searchNarrowsTheListAndAnEmptyQueryRestoresIt() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        EditText searchBox = launcher.findViewById(R.id.search_box);

        searchBox.setText("mount");
        assertEquals(List.of("# Chart Fills", "Mountain Chart Fill"), titles(launcher));
        // Several terms: candidates come from the first term the index knows.
        searchBox.setText("surface  bitmap");
        // The result is not limited to entries matching every term: the sandbox entry has no
        // "bitmap" in its title and still appears.
        assertEquals(List.of("# Render Surfaces", "Export Chart To Bitmap", "Render Surface Sandbox"), titles(launcher));
        searchBox.setText("nothing");
        assertEquals(List.of(), titles(launcher));
        // A query of only a space restores all six rows, two headers and four examples.
        searchBox.setText(" ");
        assertEquals(6, titles(launcher).size());
    }

    @Test
    public void choosingAnExampleOpensItById() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        ListView list = launcher.findViewById(R.id.examples_list);

        // Position 0 is the "Chart Fills" header, so clicking it starts nothing. Position 2 is
        // "Scatter Chart Fill".
        list.performItemClick(null, 0, 0);
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());
        list.performItemClick(null, 2, 0);

        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ChartExampleActivity.class.getName(), intent.getComponent().getClassName());
        String id = intent.getStringExtra("exampleId");
        assertEquals("Scatter Chart Fill", IxveVioApp.getInstance().getExampleManager().getExample(id).title);
    }
}
