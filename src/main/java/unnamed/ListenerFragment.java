package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class ListenerFragment<S> extends Fragment {
  /**
   * The linked set keeps registration order and ignores duplicates; addListener returns false for
   * a duplicate.
   */
  public final LinkedHashSet<SelectionListener<S>> listeners = new LinkedHashSet<>();

  public boolean addListener(SelectionListener<S> listener) {
    return listeners.add(listener);
  }

  public void clearListeners() {
    listeners.clear();
  }
}
