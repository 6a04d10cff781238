package unnamed;

/**
 * locked is true only after an invalidate that sees a positive size. clear and dispose both reset it,
 * and isEnabled reports it.
 */
public abstract class LockableFlag extends BitmapBase implements SeriesHost {

    public final Lock2 lock = new SimpleLock();

    public boolean locked;

    @Override
    public void invalidate() {
        locked = getSize() > 0;
    }

    @Override
    public boolean isEnabled() {
        return locked;
    }

    @Override
    public void disposeInternal() {
        locked = false;
    }

    @Override
    public void clear() {
        locked = false;
    }

    @Override
    public void onFinish() { }

    @Override
    public final Lock2 getLock() {
        return lock;
    }
}
