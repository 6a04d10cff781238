/*
 * A Paint2 whose colour is always 0 and whose dispose is forwarded to the Sized callback given at
 * construction.
 */
package unnamed;

public final class LifecycleDelegate extends ResourceBase implements Paint2 {
    public final Sized callback;

    public LifecycleDelegate(Sized callback) {
        this.callback = callback;
    }

    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public void dispose() {
        callback.dispose();
    }
}
