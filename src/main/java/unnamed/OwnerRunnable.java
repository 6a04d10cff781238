package unnamed;

/**
 * Action that only invalidates the owner when run.
 */
public final class OwnerRunnable implements Action {
    public final SeriesRendererBase owner;

    public OwnerRunnable(SeriesRendererBase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.invalidate();
    }
}
