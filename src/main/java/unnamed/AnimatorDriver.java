/*
 * Drives a series' animation progress from one ValueAnimator that runs from 0 to 1. attach fetches
 * the RenderableSeries from the context, start sets the timing and runs the animator, and each
 * update frame pushes the animated fraction into that series. reset drops the series, so later
 * frames reach nothing, but the animator keeps running until cancel is called.
 */
package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import androidx.annotation.Nullable;

public class AnimatorDriver implements Animatable, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    public ValueAnimator animator;
    public RenderableSeries listener;
    public boolean attached;

    public AnimatorDriver() {
        // The animator is created once and reused, and both listeners are registered here, so
        // start only has to set the timing.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(this);
        animator.addListener(this);
    }

    @Override
    public void reset() {
        listener = null;
        attached = false;
    }

    @Override
    public void attach(AttachContext context) {
        this.listener = context.getService(RenderableSeries.class);
        this.attached = true;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public void start(long duration, @Nullable TimeInterpolator interpolator) {
        animator.setDuration(duration);
        // A null interpolator makes ValueAnimator interpolate linearly.
        animator.setInterpolator(interpolator);
        animator.start();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final float fraction = animation.getAnimatedFraction();
        // The field is read once, so a reset between the null check and the call cannot cause a
        // null dereference.
        final RenderableSeries series = listener;
        if (series != null) series.setAnimationProgress(fraction);
    }
}
