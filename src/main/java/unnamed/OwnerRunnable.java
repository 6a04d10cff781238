/*
 * Action that calls invalidate on the series passed in at construction.
 */
package unnamed;

public final class OwnerRunnable implements Action {
    public final BaseRenderableSeries owner;

    public OwnerRunnable(BaseRenderableSeries owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.invalidate();
    }
}
