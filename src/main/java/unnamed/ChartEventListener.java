/*
 * Declares six lifecycle-observer callbacks, each given the LifecycleProvider concerned: attach,
 * detach, select, deselect, change and reset.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

public interface ChartEventListener extends LifecycleObserver {

    public void onAttach(LifecycleProvider owner);

    public void onDetach(LifecycleProvider owner);

    public void onSelect(LifecycleProvider owner);

    public void onDeselect(LifecycleProvider owner);

    public void onChange(LifecycleProvider owner);

    public void onReset(LifecycleProvider owner);

}
