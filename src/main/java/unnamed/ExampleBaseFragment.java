/*
 * Shared base for example screens. It holds the typed view binding and gives drawer defaults that
 * subclasses override: no items of their own, and the activity's extra items allowed.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.List;

/**
 * Base of the example screens that ExampleActivity hosts. B is the screen's view binding.
 */
public abstract class ExampleBaseFragment<B> extends Fragment {
    public B binding;

    /**
     * Items the screen adds to the example drawer, above the activity's own.
     */
    public List<ToolbarItem> getToolbarItems() {
        return Collections.emptyList();
    }

    /**
     * Whether the activity may add its extra drawer items for this screen.
     */
    public boolean allowsExtraToolbarItems() {
        return true;
    }
}
