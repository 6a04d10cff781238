/*
 * Map that keeps a HashMap from each key to the linked entry created by IterableEntryMap, so
 * lookups by key avoid walking the links. putIfAbsent and remove keep the index and the linked
 * entries in step.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LruMapCache<K,V> extends IterableEntryMap<K, V> {
    public HashMap<K, IterableEntryMap.LinkedEntry<K, V>> entries = new HashMap();

    public boolean contains(K key) {
        return this.entries.containsKey(key);
    }

    @Override
    public IterableEntryMap.LinkedEntry<K, V> findEntry(K key) {
        return this.entries.get(key);
    }

    @Override
    public V putIfAbsent(K key, V value) {
        IterableEntryMap.LinkedEntry<K, V> current = this.findEntry(key);
        if (current != null) {
            // An existing value is returned unchanged and is never replaced.
            return current.value;
        } else {
            this.entries.put(key, this.putEntry(key, value));
            return null;
        }
    }

    @Override
    public V remove(K key) {
        // Removing from the linked entries and from the index together keeps contains and
        // findEntry consistent.
        V removed = super.remove(key);
        this.entries.remove(key);
        return removed;
    }

    /** Returns the entry linked before the one stored for the key. */
    public Map.Entry<K, V> getEntry(K key) {
        // Returns null for an absent key, and also returns null when the key's entry has no
        // previous link.
        return this.contains(key) ? this.entries.get(key).previous : null;
    }
}
