/*
 * Animates a ChartCamera's position and target together, from their current values to new ones
 * over a given time. animateTo records the start and end vectors and starts a ValueAnimator
 * running from 0 to 1. Each update interpolates both three-float arrays and pushes them to the
 * camera, and the end callback pushes the exact end values. The camera comes from
 * setServiceLocator, and reset drops it, after which frames skip the camera.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

public class AnimatedPointTransition implements TimedListener, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    public ChartCamera owner;
    public boolean attached;
    public final float[] interpolatedX;
    public final float[] interpolatedY;
    public final Vector32 xValue = new Vector32();
    public final Vector32 yValue = new Vector32();
    /**
     * fromX and toX hold the start and end position, and fromY and toY hold the start and end
     * target, each as three floats.
     */
    public float[] fromX, fromY;
    public float[] toX, toY;
    public final ValueAnimator animator;

    public AnimatedPointTransition() {
        this.interpolatedX = new float[3];
        this.interpolatedY = new float[3];
        this.fromX = new float[3];
        this.fromY = new float[3];
        this.toX = new float[3];
        this.toY = new float[3];
        this.animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        this.animator.addUpdateListener(this);
        this.animator.addListener(this);
    }

    @Override
    public void reset() {
        this.attached = false;
        this.owner = null;
    }

    @Override
    public boolean isInitialized() {
        return this.attached;
    }

    @Override
    public void setServiceLocator(AttachContext w) {
        this.owner = w.getService(ChartCamera.class);
        this.attached = true;
    }

    @Override
    public void animateTo(Vector32 newPosition, Vector32 newTarget, long duration) {
        // owner is used without a check, so this throws if called before setServiceLocator or
        // after reset.
        Vector32 currentPos = this.owner.getPosition();
        this.fromX = currentPos.getV();
        currentPos = this.owner.getTarget();
        this.fromY = currentPos.getV();
        this.toX = newPosition.getV();
        this.toY = newTarget.getV();
        this.animator.setDuration(duration);
        this.animator.start();
    }

    @Override
    public void cancel() {
        this.animator.cancel();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Writing toX and toY directly makes the last state land exactly on the requested vectors.
        // ValueAnimator also calls this after cancel, so a cancelled animation still jumps to the
        // end values.
        this.xValue.setV(this.toX);
        this.yValue.setV(this.toY);
        final ChartCamera camera = this.owner;
        // The null check covers reset running while the animator is still going.
        if (camera != null) camera.setPositionAndTarget(this.xValue, this.yValue);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        lerp(this.interpolatedX, this.fromX, this.toX, fraction);
        lerp(this.interpolatedY, this.fromY, this.toY, fraction);
        this.xValue.setV(this.interpolatedX);
        this.yValue.setV(this.interpolatedY);
        final ChartCamera camera = this.owner;
        if (camera != null) camera.setPositionAndTarget(this.xValue, this.yValue);
    }

    /**
     * All three start components are read into locals before any write, so dest may be the same
     * array as from. For example, from 0 to 10 at fraction 0.25 gives 0 + 10 * 0.25 = 2.5.
     */
    public static void lerp(float[] dest, float[] from, float[] to, float fraction) {
        float startX = from[0];
        float startY = from[1];
        float startZ = from[2];
        dest[0] = startX + (to[0] - startX) * fraction;
        dest[1] = startY + (to[1] - startY) * fraction;
        dest[2] = startZ + (to[2] - startZ) * fraction;
    }
}
