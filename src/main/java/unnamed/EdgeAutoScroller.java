/*
 * Scrolls a view automatically while a touch stays near or beyond its edges. onTouch turns the
 * pointer position on each axis into a signed target velocity and stores it in
 * EdgeScrollAnimation. If scrolling is possible, it starts ScrollRunnable, which reposts itself
 * every animation frame and passes the pixel delta to the subclass's scrollBy. This repeats until
 * the ramp-down ends or canScroll fails. The listener and the runnable share the active,
 * animationPending, touchDown and delayStarted flags. enabled starts false, so nothing happens
 * until setEnabled(true).
 */
package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import androidx.core.view.ViewCompat;

public abstract class EdgeAutoScroller implements View.OnTouchListener {
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    /**
     * Set by startScrolling. It is cleared when the runnable sees the ramp-down finished or
     * scrolling blocked, or when a stop arrives before the first frame.
     */
    public boolean active;
    /**
     * Set by startScrolling and cleared on the runnable's first frame, which is when the animation
     * clock starts.
     */
    public boolean animationPending;
    public int activationDelay;
    public float[] edgeMin;
    /**
     * Cleared on each ACTION_DOWN. Once set, later starts within the same gesture skip
     * activationDelay.
     */
    public boolean delayStarted;
    /**
     * Types 0 and 1 react only inside the edge zone, except that type 1 keeps full strength while
     * active and the pointer is outside the view. Type 2 reacts only outside the view.
     */
    public int edgeType;
    public float[] edgeMax;
    /**
     * Per-axis arrays, with index 0 for X and 1 for Y; their setters store these three per
     * millisecond.
     */
    public float[] rampAcceleration;
    public float[] minVelocity;
    public float[] maxVelocity;
    public final View view;
    /**
     * Set on ACTION_DOWN and consumed by the runnable, so the view gets the cancel event once per
     * gesture.
     */
    public boolean touchDown;
    public Runnable scrollRunnable;
    public final EdgeScrollAnimation scroller;
    public boolean consumeEvents;
    public boolean enabled;
    public final Interpolator interpolator;

    public EdgeAutoScroller(View view) {
        this.scroller = new EdgeScrollAnimation();
        this.interpolator = new AccelerateInterpolator();
        this.edgeMin = new float[]{0.0F, 0.0F};
        this.edgeMax = new float[]{3.4028235E38F, 3.4028235E38F};
        this.rampAcceleration = new float[]{0.0F, 0.0F};
        this.minVelocity = new float[]{0.0F, 0.0F};
        this.maxVelocity = new float[]{3.4028235E38F, 3.4028235E38F};
        this.view = view;
        // Default speeds are in density-independent pixels per second, rounded to whole pixels. At
        // density 2, the max is 1575 * 2 + 0.5 truncated to 3150 px/s, stored as 3.15 px/ms, and
        // the min becomes 630 px/s, stored as 0.63.
        float density = Resources.getSystem().getDisplayMetrics().density;
        float maxVel = (float) ((int) (1575.0F * density + 0.5F));
        this.setMaxVelocity(maxVel, maxVel);
        float minVel = (float) ((int) (315.0F * density + 0.5F));
        this.setMinVelocity(minVel, minVel);
        this.setEdgeType(1);
        this.setEdgeMax(3.4028235E38F, 3.4028235E38F);
        // The edge zone is 20% of the axis length with no pixel cap. Ramp acceleration 1.0 is
        // stored as 0.001 per ms, so full strength equals the view size per second before
        // clamping.
        this.setEdgeMin(0.2F, 0.2F);
        this.setRampAcceleration(1.0F, 1.0F);
        // The first start waits the tap timeout, so a quick tap near an edge does not scroll.
        this.setActivationDelay(tapTimeout);
        this.setRampUpDuration(500);
        this.setRampDownDuration(500);
    }

    public void sendCancelEvent() {
        long now = SystemClock.uptimeMillis();
        // Action 3 is ACTION_CANCEL. The view gets it once scrolling takes over, so its own
        // handling of the ongoing touch stops.
        MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
        this.view.onTouchEvent(cancelEvent);
        cancelEvent.recycle();
    }

    public static int clampInt(int value, int min, int max) {
        if (value > max) {
            return max;
        } else {
            return value < min ? min : value;
        }
    }

    public static float clampFloat(float a, float min, float max) {
        if (a > max) {
            return max;
        } else {
            return a < min ? min : a;
        }
    }

    /**
     * Scales the signed edge strength by rampAcceleration * viewSize, then clamps the magnitude to
     * the axis min and max while keeping the sign. Example: 1000 px axis, 200 px zone, pointer at
     * 50 gives strength -0.5625 and rampedVel 1.0 px/ms. The magnitude 0.5625 is raised to the min
     * 0.63, giving -0.63 px/ms. Zero strength returns 0 directly, because clamping would lift it
     * to the minimum.
     */
    public final float computeTargetVelocity(int axis, float edge, float axisSize, float viewSize) {
        float edgeMinVal = this.edgeMin[axis];
        float edgeMaxVal = this.edgeMax[axis];
        float interpolatedVelocity = this.computeEdgeInterpolation(edgeMinVal, axisSize, edgeMaxVal, edge);
        if (interpolatedVelocity == 0.0F) {
            return 0.0F;
        } else {
            float rampAccel = this.rampAcceleration[axis];
            float minVel = this.minVelocity[axis];
            float maxVel = this.maxVelocity[axis];
            float rampedVel = rampAccel * viewSize;
            return interpolatedVelocity > 0.0F ? clampFloat(interpolatedVelocity * rampedVel, minVel, maxVel) : -clampFloat(-interpolatedVelocity * rampedVel, minVel, maxVel);
        }
    }

    public boolean canScroll() {
        // Direction is the sign of the velocity. A zero velocity gives 0/0 = NaN, which casts to
        // 0, so an idle axis counts as not scrollable.
        int verticalDirection = this.scroller.getDirectionY();
        int horizontalDirection = this.scroller.getDirectionX();
        return verticalDirection != 0 && this.canScrollVertically(verticalDirection) || horizontalDirection != 0 && this.canScrollHorizontally(horizontalDirection);
    }

    public abstract void scrollBy(int dx, int dy);

    public abstract boolean canScrollHorizontally(int direction);

    public abstract boolean canScrollVertically(int direction);

    public EdgeAutoScroller setActivationDelay(int delayMillis) {
        this.activationDelay = delayMillis;
        return this;
    }

    /**
     * edge is the pointer's distance from one end of the axis, negative when outside the view. For
     * types 0 and 1 inside the zone, the weight falls linearly from 1 at the end to 0 at edgeMax,
     * so 50 into a 200 zone gives 0.75. For type 2 it grows with distance outside, so -100 gives
     * 0.5. A zero-size zone returns 0, which avoids dividing by zero.
     */
    public final float computeRampFraction(float edge, float edgeMax) {
        if (edgeMax == 0.0F) {
            return 0.0F;
        } else {
            switch (this.edgeType) {
                case 0:
                case 1:
                    if (edge < edgeMax) {
                        return edge >= 0.0F ? 1.0F - edge / edgeMax : (this.active && this.edgeType == 1 ? 1.0F : 0.0F);
                    }
                    break;
                case 2:
                    if (edge < 0.0F) {
                        return edge / -edgeMax;
                    }
            }

            return 0.0F;
        }
    }

    /**
     * Weighs both ends of the axis: edge measured from the start, and axisSize - edge from the
     * end. Start weight pulls negative and end weight positive, and the difference passes through
     * the accelerate interpolator, which squares it by default. Pointer at 50 on a 1000 px axis
     * with a 200 px zone gives 0 - 0.75 = -0.75, then -0.5625.
     */
    public final float computeEdgeInterpolation(float edgeDistance, float axisSize, float edgeMax, float edge) {
        float edgeMaxDistance = clampFloat(edgeDistance * axisSize, 0.0F, edgeMax);
        float weightA = this.computeRampFraction(edge, edgeMaxDistance);
        float weightB = this.computeRampFraction(axisSize - edge, edgeMaxDistance);
        float total = weightB - weightA;
        if (total < 0.0F) {
            return clampFloat(-this.interpolator.getInterpolation(-total), -1.0F, 1.0F);
        } else {
            return total > 0.0F ? clampFloat(this.interpolator.getInterpolation(total), -1.0F, 1.0F) : 0.0F;
        }
    }

    public EdgeAutoScroller setEdgeType(int type) {
        this.edgeType = type;
        return this;
    }

    public EdgeAutoScroller setEnabled(boolean enabled) {
        // Disabling while enabled stops any running scroll through the same path as lifting the
        // finger.
        if (this.enabled && !enabled) {
            this.stopEdgeScroll();
        }

        this.enabled = enabled;
        return this;
    }

    public EdgeAutoScroller setEdgeMax(float dxMax, float dyMax) {
        this.edgeMax[0] = dxMax;
        this.edgeMax[1] = dyMax;
        return this;
    }

    public EdgeAutoScroller setMaxVelocity(float dxMax, float dyMax) {
        this.maxVelocity[0] = dxMax / 1000.0F;
        this.maxVelocity[1] = dyMax / 1000.0F;
        return this;
    }

    public EdgeAutoScroller setMinVelocity(float dxMin, float dyMin) {
        this.minVelocity[0] = dxMin / 1000.0F;
        this.minVelocity[1] = dyMin / 1000.0F;
        return this;
    }

    public EdgeAutoScroller setRampDownDuration(int durationMillis) {
        this.scroller.setRampDownDuration(durationMillis);
        return this;
    }

    public EdgeAutoScroller setRampUpDuration(int durationMillis) {
        this.scroller.setRampUpDuration(durationMillis);
        return this;
    }

    public EdgeAutoScroller setEdgeMin(float dxMin, float dyMin) {
        this.edgeMin[0] = dxMin;
        this.edgeMin[1] = dyMin;
        return this;
    }

    public EdgeAutoScroller setRampAcceleration(float dx, float dy) {
        this.rampAcceleration[0] = dx / 1000.0F;
        this.rampAcceleration[1] = dy / 1000.0F;
        return this;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!this.enabled) {
            return false;
        } else {
            switch (event.getActionMasked()) {
                // ACTION_DOWN resets the per-gesture flags, then falls through to the ACTION_MOVE
                // code, so the first touch also sets a velocity.
                case 0:
                    this.touchDown = true;
                    this.delayStarted = false;
                case 2:
                    // Pointer position and axis length come from the touched view v, while the
                    // size that scales the speed comes from the scrolled view.
                    float xVel = this.computeTargetVelocity(0, event.getX(), (float) v.getWidth(), (float) this.view.getWidth());
                    float yVel = this.computeTargetVelocity(1, event.getY(), (float) v.getHeight(), (float) this.view.getHeight());
                    this.scroller.setVelocity(xVel, yVel);
                    if (!this.active && this.canScroll()) {
                        this.startScrolling();
                    }
                    break;
                case 1:
                // ACTION_UP and ACTION_CANCEL end scrolling.
                case 3:
                    this.stopEdgeScroll();
            }

            // Events are consumed only while scrolling is active and consumeEvents is set.
            return this.consumeEvents && this.active;
        }
    }

    public final void stopEdgeScroll() {
        // If the runnable has not run its first frame, clearing active makes it exit at once;
        // otherwise the speed ramps down from its current level.
        if (this.animationPending) {
            this.active = false;
        } else {
            this.scroller.startRampDown();
        }

    }

    public final void startScrolling() {
        if (this.scrollRunnable == null) {
            this.scrollRunnable = this.new ScrollRunnable();
        }

        this.active = true;
        this.animationPending = true;
        // Only the first start in a gesture waits activationDelay; later starts run the first
        // frame immediately.
        if (!this.delayStarted && this.activationDelay > 0) {
            ViewCompat.postOnAnimationDelayed(this.view, this.scrollRunnable, this.activationDelay);
        } else {
            this.scrollRunnable.run();
        }

        this.delayStarted = true;
    }

    public static class EdgeScrollAnimation {
        public float velocityX;
        public float velocityY;
        /**
         * startTime begins at Long.MIN_VALUE, and stopTime -1 means no ramp-down. lastTime 0 means
         * start was never called, which computeScrollDelta rejects.
         */
        public long startTime = -9223372036854775808L;
        public long stopTime = -1L;
        public long lastTime = 0L;
        public int deltaX = 0;
        public int deltaY = 0;
        public float stopFraction;
        public int rampDownElapsed;
        public int rampUpDuration;
        public int rampDownDuration;

        public EdgeScrollAnimation() {
        }

        public void setRampUpDuration(int durationMillis) {
            this.rampUpDuration = durationMillis;
        }

        public void setRampDownDuration(int durationMillis) {
            this.rampDownDuration = durationMillis;
        }

        public void start() {
            long now = AnimationUtils.currentAnimationTimeMillis();
            this.startTime = now;
            this.stopTime = -1L;
            this.lastTime = now;
            this.stopFraction = 0.5F;
            this.deltaX = 0;
            this.deltaY = 0;
        }

        public void startRampDown() {
            long now = AnimationUtils.currentAnimationTimeMillis();
            // The ramp-down lasts as long as scrolling has run, capped at rampDownDuration. A
            // scroll stopped after 200 ms with a 500 ms setting ramps down over 200 ms.
            this.rampDownElapsed = EdgeAutoScroller.clampInt((int) (now - this.startTime), 0, this.rampDownDuration);
            this.stopFraction = this.computeRampValue(now);
            this.stopTime = now;
        }

        public boolean isFinished() {
            return this.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > this.stopTime + (long) this.rampDownElapsed;
        }

        /**
         * During ramp-up the value climbs linearly from 0 to 0.5 over rampUpDuration; after a stop
         * it runs from 1 - stopFraction to 1. Through parabolicEase, 0.5 is full speed and 0 and 1
         * are none. Because that curve is symmetric about 0.5, mirroring keeps the speed
         * continuous: stopping at 0.25 resumes at 0.75, and both ease to 0.75.
         */
        public final float computeRampValue(long currentTime) {
            long startTime = this.startTime;
            if (currentTime < startTime) {
                return 0.0F;
            } else {
                long stopTime = this.stopTime;
                if (stopTime >= 0L && currentTime >= stopTime) {
                    long elapsed = currentTime - stopTime;
                    float fraction = EdgeAutoScroller.clampFloat((float) elapsed / (float) this.rampDownElapsed, 0.0F, 1.0F);
                    return 1.0F - this.stopFraction + this.stopFraction * fraction;
                } else {
                    long elapsed = currentTime - startTime;
                    float fraction = EdgeAutoScroller.clampFloat((float) elapsed / (float) this.rampUpDuration, 0.0F, 1.0F);
                    return 0.5F * fraction;
                }
            }
        }

        public final float parabolicEase(float frac) {
            return -4.0F * frac * frac + 4.0F * frac;
        }

        public void setVelocity(float xVelocity, float yVelocity) {
            this.velocityX = xVelocity;
            this.velocityY = yVelocity;
        }

        /**
         * The pixel delta is the milliseconds since the last call times the eased ramp times the
         * velocity in px/ms, truncated. For example, 16 ms at ease 1.0 and 2 px/ms gives 32 px;
         * fractions lost to truncation are not carried over.
         */
        public void computeScrollDelta() {
            if (this.lastTime == 0L) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            } else {
                long currentTime = AnimationUtils.currentAnimationTimeMillis();
                float rampFraction = this.computeRampValue(currentTime);
                float ease = this.parabolicEase(rampFraction);
                long elapsedTime = currentTime - this.lastTime;
                this.lastTime = currentTime;
                float easedTime = (float) elapsedTime * ease;
                this.deltaX = (int) (easedTime * this.velocityX);
                this.deltaY = (int) (easedTime * this.velocityY);
            }
        }

        public int getDeltaX() {
            return this.deltaX;
        }

        public int getDeltaY() {
            return this.deltaY;
        }

        public int getDirectionX() {
            return (int) (this.velocityX / Math.abs(this.velocityX));
        }

        public int getDirectionY() {
            return (int) (this.velocityY / Math.abs(this.velocityY));
        }
    }

    public class ScrollRunnable implements Runnable {
        public ScrollRunnable() {
        }

        @Override
        public void run() {
            // When active is false the loop ends without reposting.
            if (EdgeAutoScroller.this.active) {
                // The animation clock starts here, after any activation delay, not when
                // startScrolling is called.
                if (EdgeAutoScroller.this.animationPending) {
                    EdgeAutoScroller.this.animationPending = false;
                    EdgeAutoScroller.this.scroller.start();
                }

                EdgeScrollAnimation scroller = EdgeAutoScroller.this.scroller;
                if (scroller.isFinished() || !EdgeAutoScroller.this.canScroll()) {
                    EdgeAutoScroller.this.active = false;
                    return;
                }

                // Hands the ongoing touch over from the view, once per gesture.
                if (EdgeAutoScroller.this.touchDown) {
                    EdgeAutoScroller.this.touchDown = false;
                    EdgeAutoScroller.this.sendCancelEvent();
                }

                scroller.computeScrollDelta();
                int deltaX = scroller.getDeltaX();
                int deltaY = scroller.getDeltaY();
                EdgeAutoScroller.this.scrollBy(deltaX, deltaY);
                // Reposting each frame keeps scrolling until the checks above stop it.
                ViewCompat.postOnAnimation(EdgeAutoScroller.this.view, this);
            }

        }
    }
}
