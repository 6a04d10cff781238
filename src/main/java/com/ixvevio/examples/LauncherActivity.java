/*
 * Launcher screen. At creation it takes the shared ExampleManager, builds a SearchIndex over its
 * examples and fills a ListView through an ItemListAdapter. Every edit of the search box
 * normalises the text, asks the index for the ids of matching examples and has the adapter rebuild
 * its rows from listItems with that set. Category header rows come between example rows. Tapping
 * an example row starts ChartExampleActivity with the example's id as an extra; tapping a header
 * does nothing.
 */
package com.ixvevio.examples;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import unnamed.ExampleDefinition;
import unnamed.ExampleManager;
import unnamed.ItemListAdapter;
import unnamed.ListItem;
import unnamed.SearchIndex;
import unnamed.SearchableItem;

/**
 * Lists the examples by category, narrows the list to the examples a search matches and opens
 * the chosen one.
 */
public class LauncherActivity extends AppCompatActivity {
    public ExampleManager exampleManager;
    public SearchIndex searchIndex;
    public ItemListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        setSupportActionBar((Toolbar) findViewById(R.id.launcherToolbar));

        exampleManager = IxveVioApp.getInstance().getExampleManager();
        // The index gets its own copy of the list, so it holds the examples as they are at this
        // point.
        searchIndex = new SearchIndex(this, new ArrayList<SearchableItem>(exampleManager.examples));

        adapter = new ItemListAdapter(getApplicationContext());
        // A null match set means no filter, so the first list shows every example.
        adapter.setItemsFrom(() -> listItems(null));
        ListView list = findViewById(R.id.examples_list);
        list.setAdapter(adapter);
        // The position is a row of the adapter and may be a header; openExample ignores headers.
        list.setOnItemClickListener((parent, view, position, id) -> openExample((ListItem) adapter.getItem(position)));

        EditText searchBox = findViewById(R.id.search_box);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
    }

    /**
     * An empty query lists every example again.
     */
    public void search(String query) {
        // Trims the query and collapses runs of whitespace to one space. For example, "  line
        // chart " becomes "line chart".
        String terms = query.trim().replaceAll("\\s+", " ");
        // A query of only spaces counts as empty and gives null, which means no filter. An empty
        // set from the index instead hides every row.
        Set<UUID> matches = terms.isEmpty() ? null : searchIndex.search(terms);
        adapter.setItemsFrom(() -> listItems(matches));
    }

    /**
     * Examples in the manager's order, each category under a header; with matches, only those.
     */
    public List<ListItem> listItems(Set<UUID> matches) {
        List<ListItem> items = new ArrayList<>();
        // Starts as null, so the first listed example always gets a header. example.category must
        // not be null, because equals is called on it.
        String category = null;
        for (ExampleDefinition example : exampleManager.examples) {
            if (matches != null && !matches.contains(example.getId())) continue;
            // A header is added only when the category differs from that of the previous listed
            // example. Examples of one category must therefore be adjacent: categories A, B, A in
            // that order give three headers.
            if (!example.category.equals(category)) {
                category = example.category;
                // Header rows carry no icon and no id.
                items.add(new ListItem(category, null, null, true));
            }
            items.add(new ListItem(example.title, example.iconName, example.id, false));
        }
        return items;
    }

    public void openExample(ListItem item) {
        // Headers have no id, so they open nothing.
        if (item.isHeader) return;
        Intent intent = new Intent(this, ChartExampleActivity.class);
        intent.putExtra("exampleId", item.id);
        startActivity(intent);
    }
}
