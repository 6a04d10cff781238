/*
 * An interface only, with no default behaviour. Implementations decide what start does on an
 * animation that is not attached.
 */
package unnamed;

import android.animation.TimeInterpolator;

/**
 * An animation run for the series whose services it is attached to: started with a duration and
 * an interpolator, cancelled, and detached by reset.
 */
public interface Animatable {
    void reset();

    void attach(AttachContext context);

    boolean isAttached();

    void cancel();

    void start(long duration, TimeInterpolator interpolator);
}
