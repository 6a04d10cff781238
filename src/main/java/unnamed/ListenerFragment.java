/*
 * Base fragment that keeps selection-change listeners without duplicates, in the order they were
 * added.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;
import com.google.android.material.datepicker.OnSelectionChangedListener;

public abstract class ListenerFragment<S> extends Fragment {
  public final LinkedHashSet<OnSelectionChangedListener<S>> listeners = new LinkedHashSet<>();

  public boolean addListener(OnSelectionChangedListener<S> listener) {
    // Returns false and keeps the existing entry when the same listener is added again.
    return listeners.add(listener);
  }

  public void clearListeners() {
    listeners.clear();
  }
}
