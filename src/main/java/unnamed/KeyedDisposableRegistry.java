/*
 * Holds at most one Disposable per string key, disposing what a key held before when it is
 * replaced, and disposing every entry before emptying the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import io.reactivex.rxjava3.disposables.Disposable;

public class KeyedDisposableRegistry {
    public final HashMap<String, Disposable> entries;

    public KeyedDisposableRegistry() {
        entries = new HashMap<>();
    }

    public final void addEntry(String key, Disposable disposable) {
        Disposable previous = entries.put(key, disposable);
        if (previous != null) {
            previous.dispose();
        }
    }

    public final void disposeAll() {
        for (Disposable disposable : entries.values()) {
            disposable.dispose();
        }
        entries.clear();
    }

    public final Disposable getEntry(String key) {
        return entries.get(key);
    }

    public Set<String> getKeys() {
        // Returns a copy, so callers can iterate it while entries are added or cleared.
        return new HashSet<>(entries.keySet());
    }
}
