/*
 * Base for disposable resources. close delegates to dispose, and static helpers dispose every
 * value of a SparseArray or Map, skipping nulls, then empty the container.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Map;

public abstract class ResourceBase implements Closeable2 {
  public static void releaseOne(Closeable2 resource) {
    if (resource != null) resource.dispose();
  }

  public static <T extends Closeable2> void releaseSparseArray(
      SparseArray<T> cache) {
    // The size is read once before the loop, so dispose must not add entries to or remove entries
    // from this array while it runs.
    final int size = cache.size();
    for (int i = 0; i < size; i++) {
      releaseOne(cache.valueAt(i));
    }
    cache.clear();
  }

  public static <T extends Closeable2> void releaseMapValues(
      Map<?, T> cache) {
    for (T value : cache.values()) {
      releaseOne(value);
    }
    // The map is cleared even for values whose dispose left them still referenced.
    cache.clear();
  }

  @Override
  public final void close() {
    dispose();
  }
}
