/*
 * Clears the view's animation once an animation ends; start and repeat events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

public class ClearAnimationListener implements Animation.AnimationListener {
    public final View view;

    public ClearAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This acts on whichever animation the view currently holds.
        view.clearAnimation();
    }
}
