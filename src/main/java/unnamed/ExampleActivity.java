/*
 * Base screen for one chart example. onCreate sets the layout and window flags, loads the example
 * named by the intent's "exampleId" extra and puts its fragment into fragment_container, then
 * wires the drawer and toolbar. drawerLayout is assigned only in initViews and is used afterwards
 * by the options menu, onPause and refreshDrawerItems. On each post-resume the drawer receives the
 * fragment's items, then optional extra items, then the fixed source-code and dev-settings items,
 * with a group end after each non-empty leading group. Subclasses implement setShowFpsCounter and
 * may supply extra drawer items.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.ixvevio.examples.R;
import com.ixvevio.examples.IxveVioApp;
import com.ixvevio.examples.components.CustomDrawerLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ExampleActivity extends DelegatingActivity {
    public CustomDrawerLayout drawerLayout;

    public boolean showFpsCounter;
    public ExampleDefinition example;
    public ExampleBaseFragment<?> exampleFragment;

    public abstract void setShowFpsCounter(boolean showFpsCounter);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before loadExample, whose transaction targets fragment_container,
        // and before initViews looks up its views.
        setContentView(R.layout.activity_example);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Configuration screenConfig = getResources().getConfiguration();
        // Landscape also hides the status bar; portrait keeps it.
        if (screenConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // loadExample runs first so the title and fragment are ready; initViews then assigns
        // drawerLayout, which the later callbacks rely on.
        loadExample(savedInstanceState);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.example_menu_drawer, menu);

        MenuItem toggle = menu.findItem(R.id.toggle_example_toolbar);
        toggle.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return toggleToolbar(item);
            }
        });

        // The toolbar toggle is enabled only while the drawer reports its views as clickable.
        drawerLayout.setViewsClickableAction(areViewsClickable -> toggle.setEnabled(areViewsClickable));

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();

        drawerLayout.onActivityPaused();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // Adds drawer items on every resume through refreshDrawerItems.
        refreshDrawerItems();
    }

    public final void loadExample(Bundle savedInstanceState) {
        String exampleId = getIntent().getStringExtra("exampleId");

        IxveVioApp app = IxveVioApp.getInstance();
        ExampleManager registry = app.getExampleManager();

        // The id comes from the launching intent; the registry's example then supplies the title,
        // fragment class and source link.
        example = registry.getExample(exampleId);

        setTitle(example.title);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has restored the fragment, so it is found by tag
        // rather than created again; on first launch a new instance of the example's fragment
        // class is made.
        exampleFragment = (ExampleBaseFragment<?>) (savedInstanceState != null
                ? fragmentManager.findFragmentByTag("FragmentTag")
                : ObjectFactory.newInstance2(registry.getFragmentClass(example))
        );

        // A restored fragment is already added, so the replace is only done for a new one.
        if (!exampleFragment.isAdded()) {
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, exampleFragment, "FragmentTag")
                    .commit();

            // Runs the commit at once so the fragment is attached before onCreate continues.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    public final void initViews() {
        drawerLayout = (CustomDrawerLayout) findViewById(R.id.drawer_layout_example);
        Toolbar toolbar = (Toolbar) findViewById(R.id.appToolbar);
        // Layouts without appToolbar skip the action bar setup.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavigationClick(v);
                }
            });
        }
    }

    private void onNavigationClick(View v) {
        // The toolbar's up arrow acts like the back key.
        onBackPressed();
    }

    private void onShowFpsChecked(CompoundButton compoundButton, boolean isChecked) {
        // Stored first so the dialog opens with the latest state next time.
        showFpsCounter = isChecked;
        setShowFpsCounter(isChecked);
    }

    private boolean toggleToolbar(MenuItem item) {
        drawerLayout.toggleToolbar();

        return true;
    }

    public final void showDevModeSettings() {
        Dialog dlg = DialogViews.createDialog(this, R.layout.example_dev_mode_settings_popup_layout);

        // The switch starts from the stored showFpsCounter value.
        DialogViews.bindSwitch(dlg, R.id.show_fps_counter_checkbox, showFpsCounter,
                (compoundButton, isChecked) -> onShowFpsChecked(compoundButton, isChecked));

        dlg.show();
    }

    private void onDevSettingsClick(View view) {
        showDevModeSettings();
    }

    private void openSourceCode(View view) {
        String url = IxveVioApp.getInstance().getExampleManager().getSourceUrl(example);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    /**
     * Empty by default; refreshDrawerItems skips an empty list, so no group end is added for it.
     */
    public List<ToolbarItem> getExtraDrawerItems() {
        return Collections.emptyList();
    }

    /**
     * These two items are created anew on each call and always come last in the drawer.
     */
    public final List<ToolbarItem> createToolbarItems() {
        List<ToolbarItem> itemsToAdd = new ArrayList<ToolbarItem>();

        ToolbarItem openSourceCodeToolbarItem = new ImageToolbarItem.Builder()
                .setIcon(R.drawable.example_toolbar_show_code)
                .setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openSourceCode(view);
                    }
                })
                .build();
        itemsToAdd.add(openSourceCodeToolbarItem);

        ToolbarItem devSettings = new ImageToolbarItem.Builder()
                .setIcon(R.drawable.ic_build_white_48px)
                .setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onDevSettingsClick(view);
                    }
                })
                .build();
        itemsToAdd.add(devSettings);

        return itemsToAdd;
    }

    public final void refreshDrawerItems() {

        List<ToolbarItem> contentDrawerItems = exampleFragment.getToolbarItems();
        // A group end follows only a non-empty group, so no empty group appears.
        if (contentDrawerItems.size() > 0) {
            addDrawerItems(contentDrawerItems);
            drawerLayout.endItemGroup();
        }

        // The fragment can refuse the activity's extra items.
        if (exampleFragment.allowsExtraToolbarItems()) {
            List<ToolbarItem> extraDrawerItems = getExtraDrawerItems();
            if (!extraDrawerItems.isEmpty()) {
                addDrawerItems(extraDrawerItems);
                drawerLayout.endItemGroup();
            }
        }

        List<ToolbarItem> toolbarDrawerItems = createToolbarItems();
        // The final group gets no endItemGroup call.
        addDrawerItems(toolbarDrawerItems);
    }

    public final void addDrawerItems(List<ToolbarItem> items) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ToolbarItem item = items.get(i);
            drawerLayout.addToolbarItem(item);
        }
    }
}
