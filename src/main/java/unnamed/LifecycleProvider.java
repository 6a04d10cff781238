package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Gives access to the object's androidx.lifecycle.Lifecycle instance.
 */
public interface LifecycleProvider extends LifecycleOwner {

	androidx.lifecycle.Lifecycle getLifecycle();
}
