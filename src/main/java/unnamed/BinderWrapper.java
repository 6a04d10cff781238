/*
 * Wraps an IBinder so that two wrappers of the same binder compare equal and hash alike, letting
 * them act as map or set keys; binder must be non-null.
 */
package unnamed;

import android.os.IBinder;

public class BinderWrapper implements BinderProvider {
    public final IBinder binder;

    public BinderWrapper(final IBinder binder) {
        this.binder = binder;
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof BinderWrapper && ((BinderWrapper)obj).binder.equals(binder);
    }

    @Override
    public int hashCode() {
        return binder.hashCode();
    }
}
