/*
 * Builds Android ValueAnimators for chart nodes. The scale animator feeds each frame's float into
 * a SeriesAnimatorBase's progress and redraws the node. It binds the scalable to the node when it
 * starts and unbinds it when it ends or is cancelled, so the node holds the animation only while
 * it runs. The fade animator writes each frame's float into the node's opacity. Both share the
 * duration, start delay, interpolator and evaluator setup, and the caller starts the returned
 * animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;

public class AnimatorFactory {

    public static void applyAnimatedScale(SeriesAnimatorBase<?> scalable, Node node, ValueAnimator animation) {
        // The animator comes from ofFloat, so the animated value is cast to float.
        // invalidate then redraws the node with the new progress.
        scalable.setProgress((float) animation.getAnimatedValue());
        node.invalidate();
    }

    /**
     * The cast relies on the animator having been built with ofFloat, as createFadeAnimator builds
     * it; unlike the scale path, no invalidate call is made here.
     */
    public static void applyAnimatedOpacity(Node node, ValueAnimator animation) {
        node.setOpacity((float) animation.getAnimatedValue());
    }

    public static Animator createScaleAnimator(Node node, SeriesAnimatorBase<?> scalable, long duration, long startDelay,
                                        TimeInterpolator interpolator, TypeEvaluator<Number> evaluator,
                                        float...values) {
        ValueAnimator scaleAnimation = ValueAnimator.ofFloat(values);
        // Every frame goes through applyAnimatedScale, so progress and the redraw stay in step.
        scaleAnimation.addUpdateListener(value -> applyAnimatedScale(scalable, node, value));
        scaleAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                node.setAnimation(scalable);
                // values[0] is read here, so at least one value must be passed or the start
                // callback throws ArrayIndexOutOfBoundsException.
                scalable.setStartValue(values[0]);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                endAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // Both a cancel and a normal end tear down through endAnimation.
                endAnimation();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            // The scalable is told the animation ended before the node drops its reference to it.
            public final void endAnimation() {
                scalable.onAnimationEnd();
                node.setAnimation(null);
            }
        });
        scaleAnimation.setDuration(duration);
        scaleAnimation.setStartDelay(startDelay);
        scaleAnimation.setInterpolator(interpolator);
        scaleAnimation.setEvaluator(evaluator);
        return scaleAnimation;
    }

    public static Animator createFadeAnimator(Node node, long duration, long startDelay,
                                       TimeInterpolator interpolator, TypeEvaluator<Number> evaluator,
                                       float...values) {
        // Opacity runs from 0 to 1, so the node fades in over the duration after the start delay.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(interpolator);
        animator.setEvaluator(evaluator);
        animator.addUpdateListener(value -> applyAnimatedOpacity(node, value));
        return animator;
    }
}
