/*
 * Vector32 that tells its listeners after every change. Each mutating override calls super first
 * and then notifyObservers, so listeners see the new value, and any result from super is returned
 * unchanged. The listener list is guarded by lock, and addObserver rejects null and skips
 * duplicates. Notification runs on the thread that made the change, with the lock held for the
 * whole pass.
 */
package unnamed;

import com.ixvevio.charting3d.interop.TSRVector3;
import com.ixvevio.charting3d.interop.TSRVector4;

import java.util.ArrayList;
import java.util.List;

public class ObservableVector3 extends Vector32 {
    /**
     * Listeners in the order they were added; notifyObservers calls them in that order.
     */
    public final List<ChangeListener2> observers = new ArrayList<>();
    /**
     * Guards observers for both adding and notifying, so another thread's addObserver waits until
     * a notification pass ends.
     */
    public final Object lock = new Object();

    public ObservableVector3(float x, float y, float z) {
        super(x, y, z);
    }

    @Override
    public void add(TSRVector3 v1, TSRVector3 v2) {
        super.add(v1, v2);
        // Notify after super so listeners never see the old value.
        notifyObservers();
    }

    @Override
    public void addLerp(TSRVector3 v1, TSRVector3 v2, float t) {
        super.addLerp(v1, v2, t);
        notifyObservers();
    }

    @Override
    public void addWeighted(TSRVector3 v, float w) {
        super.addWeighted(v, w);
        notifyObservers();
    }

    @Override
    public TSRVector3 assign(TSRVector3 rhs) {
        TSRVector3 res = super.assign(rhs);
        notifyObservers();
        return res;
    }

    @Override
    public TSRVector3 assign(TSRVector4 v) {
        TSRVector3 res = super.assign(v);
        notifyObservers();
        return res;
    }

    @Override
    public void assign(float x, float y, float z) {
        super.assign(x, y, z);
        notifyObservers();
    }

    /**
     * Each listener gets onWorldDimensionsChanged with this vector. Java locks are re-entrant, so
     * a listener may call addObserver from inside the callback.
     */
    public final void notifyObservers() {
        synchronized (lock) {
            // The size is read once, so a listener added during this pass is not called until the
            // next change.
            final int length = observers.size();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    ChangeListener2 changeListener2 = observers.get(i);
                    changeListener2.onWorldDimensionsChanged(this);
                }
            }
        }
    }

    @Override
    public void cross(TSRVector3 v1, TSRVector3 v2) {
        super.cross(v1, v2);
        notifyObservers();
    }

    public final void addObserver(ChangeListener2 observer) {
        // A null observer is rejected here, before the lock is taken.
        Preconditions.checkNotNull(observer, "observer");
        synchronized (lock) {
            CollectionUtil.addIfAbsent(observers, observer);
        }
    }

    @Override
    public TSRVector3 decrementBy(TSRVector3 v) {
        TSRVector3 res = super.decrementBy(v);
        notifyObservers();
        return res;
    }

    @Override
    public TSRVector3 divideBy(float s) {
        TSRVector3 res = super.divideBy(s);
        notifyObservers();
        return res;
    }

    @Override
    public TSRVector3 divideBy(TSRVector3 v) {
        TSRVector3 res = super.divideBy(v);
        notifyObservers();
        return res;
    }

    @Override
    public TSRVector3 divideBy(TSRVector4 v) {
        TSRVector3 res = super.divideBy(v);
        notifyObservers();
        return res;
    }

    @Override
    public TSRVector3 incrementBy(TSRVector3 v) {
        TSRVector3 res = super.incrementBy(v);
        notifyObservers();
        return res;
    }

    @Override
    public TSRVector3 multiplyBy(float s) {
        TSRVector3 res = super.multiplyBy(s);
        notifyObservers();
        return res;
    }

    @Override
    public TSRVector3 multiplyBy(TSRVector3 v) {
        TSRVector3 res = super.multiplyBy(v);
        notifyObservers();
        return res;
    }

    @Override
    public TSRVector3 multiplyBy(TSRVector4 v) {
        TSRVector3 res = super.multiplyBy(v);
        notifyObservers();
        return res;
    }

    @Override
    public void negate() {
        super.negate();
        notifyObservers();
    }

    @Override
    public void normalize() {
        super.normalize();
        notifyObservers();
    }

    @Override
    public void setV(float[] v) {
        super.setV(v);
        notifyObservers();
    }

    /**
     * setX, setY and setZ each notify separately, so setting three components one by one gives
     * three notifications, where assign(x, y, z) gives one.
     */
    @Override
    public void setX(float x) {
        super.setX(x);
        notifyObservers();
    }

    @Override
    public void setY(float y) {
        super.setY(y);
        notifyObservers();
    }

    @Override
    public void setZ(float z) {
        super.setZ(z);
        notifyObservers();
    }

    @Override
    public void subtract(TSRVector3 v1, TSRVector3 v2) {
        super.subtract(v1, v2);
        notifyObservers();
    }
}
