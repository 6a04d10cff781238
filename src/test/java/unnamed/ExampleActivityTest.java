/*
 * Drives the chart example screen under Robolectric. Each test registers one example definition
 * with the app's example manager and opens the activity with that example's id. The tests then
 * check the toolbar title, the fragment placed in the container, the side toolbar's source and
 * settings items, and the menu item that slides the toolbar in and out. The main looper is idled
 * after setup and after each toggle, because the drawer and its items animate through posted work
 * and, as settle shows, through drawing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ixvevio.examples.ChartExampleActivity;
import com.ixvevio.examples.IxveVioApp;
import com.ixvevio.examples.R;
import com.ixvevio.examples.components.CustomDrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {
    /**
     * Fixed example id shared by the definition and the launching intent; the activity looks the
     * example up by this extra.
     */
    private static final String ID = "0b5ac31e-97a1-4f59-8a0e-3e1f4c0d2a77";

    /** Stands for an example screen. */
    public static class PlainFragment extends ExampleBaseFragment<Void> {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Returns a bare layout, so the fragment needs no layout resource.
            return new FrameLayout(inflater.getContext());
        }
    }

    /**
     * Kept so a test can pause and resume the same activity.
     */
    private ActivityController<ChartExampleActivity> controller;
    private ChartExampleActivity activity;
    private CustomDrawerLayout drawer;

    @Before
    public void openExample() {
        ExampleDefinition example = new ExampleDefinition(ID, "Tests", "Plain Example", "", "ExampleActivityTest$PlainFragment",
                "unnamed", "", Map.of("ExampleActivityTest$PlainFragment.java", "src/Plain.java"), new ArrayList<>());
        // Replaces the app-wide manager, so every activity built in this class sees only this one
        // example.
        IxveVioApp.getInstance().exampleManager = new ExampleManager(List.of(example), "https://source/");
        Intent intent = new Intent().putExtra("exampleId", ID);
        controller = Robolectric.buildActivity(ChartExampleActivity.class, intent).setup();
        activity = controller.get();
        // Runs work posted during setup, such as fragment transactions, before any views are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        drawer = activity.findViewById(R.id.drawer_layout_example);
    }

    /** Opens the toolbar and lets the items turn in. */
    private List<View> openToolbar() {
        drawer.toggleToolbar();
        // Advances the main looper clock by one second, so the posted animation steps run before
        // the item views are collected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<View> views = new ArrayList<>();
        for (CustomDrawerLayout.DrawerItem item : drawer.items) views.add(item.getView());
        return views;
    }

    @Test
    public void opensTheExampleTitledInItsContainer() {
        Toolbar toolbar = activity.findViewById(R.id.appToolbar);
        assertEquals("Plain Example", toolbar.getTitle());
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("FragmentTag");
        assertTrue(fragment instanceof PlainFragment);
        // The fragment's root view must sit directly inside the fragment container.
        assertEquals(R.id.fragment_container, ((View) fragment.requireView().getParent()).getId());
    }

    @Test
    public void opensWithoutLookingUpAResourceOfId0() {
        // The resource table reports a lookup of id 0 (a view's value with no resource) on the error stream.
        java.io.PrintStream err = System.err;
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        System.setErr(new java.io.PrintStream(printed, true));
        try {
            // A second activity is built so that its whole setup runs while the error stream is
            // captured.
            Robolectric.buildActivity(ChartExampleActivity.class, new Intent().putExtra("exampleId", ID)).setup();
        } finally {
            System.setErr(err);
        }
        assertFalse(printed.toString(), printed.toString().contains("Invalid ID 0x00000000"));
    }

    @Test
    public void sourceCodeItemViewsTheExampleSource() {
        List<View> items = openToolbar();
        // Item 0 is the source-code item; its click starts a view intent whose data is the base
        // URL joined with the mapped path.
        items.get(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://source/src/Plain.java", intent.getDataString());
        // While the toolbar closes, the other items ignore clicks.
        items.get(1).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void devSettingsSwitchSetsTheFpsFlag() {
        // Item 1 opens the developer settings dialog. Its switch starts unchecked and writes
        // straight through to the activity's flag.
        openToolbar().get(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SwitchCompat fpsSwitch = dialog.findViewById(R.id.show_fps_counter_checkbox);
        assertFalse(fpsSwitch.isChecked());
        fpsSwitch.setChecked(true);
        assertTrue(activity.showFpsCounter);
    }

    /** Lets the drawer's slide and the items' turns run to their end. */
    private void settle() {
        // Three rounds, each advancing one second, computing the drawer's scroll and drawing once,
        // give both the slide and the item animations time to finish.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            drawer.computeScroll();
            // Drawing runs the items' animations.
            drawer.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuItemTogglesTheToolbar() {
        Toolbar toolbar = activity.findViewById(R.id.appToolbar);
        View toolbarView = activity.findViewById(R.id.example_toolbar);
        ViewGroup column = activity.findViewById(R.id.example_toolbar_items);

        // performIdentifierAction returns true only when the menu handled the item.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.toggle_example_toolbar, 0));
        settle();
        assertTrue(drawer.isDrawerOpen(toolbarView));
        // Once the toolbar is open, both toolbar items sit in the column.
        assertEquals(2, column.getChildCount());

        toolbar.getMenu().performIdentifierAction(R.id.toggle_example_toolbar, 0);
        // Right after the second toggle, before anything settles, the drawer already reports that
        // it is hiding the toolbar.
        assertTrue(drawer.isHidingToolbar());
        settle();
        assertFalse(drawer.isDrawerVisible(toolbarView));
        // After closing, the items stay in the column but are made invisible, and the menu item is
        // enabled again for the next toggle.
        assertEquals(View.INVISIBLE, column.getChildAt(0).getVisibility());
        assertTrue(toolbar.getMenu().findItem(R.id.toggle_example_toolbar).isEnabled());
    }

    @Test
    public void resumingAgainRebuildsTheItemsOnce() {
        // Pausing and resuming must not add a second set of items, so the count stays at two.
        controller.pause().resume();
        assertEquals(2, drawer.items.size());
    }
}
