/*
 * Turns the native selection pass on or off according to how many selectors are registered.
 * onValueAdded enables the pass when the first selector arrives or when the pass is off, and asks
 * the owner to redraw. onValueRemoved disables the pass once the last selector is gone. The static
 * initializer loads the native library before any IxveVio3DNative call in this class.
 */
package unnamed;

import com.ixvevio.charting3d.interop.IxveVio3DNative;

import java.util.HashSet;
import java.util.Set;

public class SelectionPassController implements ValueObserver {
    public final SceneChart owner;

    public final Set<Object> activeSelectors = new HashSet<>();

    static {
        NativeLoader.load();
    }

    public SelectionPassController(final SceneChart owner) {
        this.owner = owner;
    }

    /**
     * Takes the upper 32 bits of the long; lowWord keeps the lower 32. For example, (2L << 32) | 3
     * splits into 2 and 3.
     */
    public static int highWord(long val) {
        return (int) (val >> 32);
    }

    public static int lowWord(long val) {
        return (int) val;
    }

    public static long getSelectionId(float x, float y) {
        // The float coordinates are rounded to the nearest integer pixel before the native lookup.
        return IxveVio3DNative.getSelectionID(Math.round(x), Math.round(y));
    }

    @Override
    public final synchronized void onValueRemoved(Object obj) {
        boolean selectionFlag;

        // Removal and the emptiness check happen under the set's lock, so the check sees the set
        // as it was just after this removal.
        synchronized (this.activeSelectors) {
            this.activeSelectors.remove(obj);
            selectionFlag = this.activeSelectors.isEmpty();
        }

        if (selectionFlag && IxveVio3DNative.getIsEnabledSelectionPass()) {
            IxveVio3DNative.setIsEnabledSelectionPass(false);
        }
    }

    @Override
    public final void onValueAdded(Object obj) {
        boolean selectionFlag;

        synchronized (this.activeSelectors) {
            // Emptiness is read before the add, so the flag is true only for the first selector.
            // The set ignores duplicates, so one removal undoes any number of adds of the same
            // object.
            selectionFlag = this.activeSelectors.isEmpty();
            this.activeSelectors.add(obj);
        }

        // When the pass is turned on, the owner is asked for a new frame, which draws the pass.
        if (selectionFlag || !IxveVio3DNative.getIsEnabledSelectionPass()) {
            IxveVio3DNative.setIsEnabledSelectionPass(true);

            this.owner.invalidateElement();
        }
    }
}
