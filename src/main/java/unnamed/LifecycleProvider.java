package unnamed;

/**
 * Gives access to the object's androidx.lifecycle.c instance.
 */
public interface LifecycleProvider {

	androidx.lifecycle.Lifecycle getLifecycle();
}
