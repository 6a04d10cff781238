/*
 * Gives views an elevation that follows their state. It can build a state list animator in code
 * for liftable views, or inflate one named by the stateListAnimator attribute of the view's style.
 * It can also make the outline follow the view's bounds.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

public class ElevationHelper {

    public static final int[] stateListAnimatorAttrs = {android.R.attr.stateListAnimator};

    public static void setBoundsOutline(View view) {
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    /**
     * A StateListAnimator uses the first state set that matches, so the order matters. An enabled,
     * liftable view that is not lifted animates to 0. Any other enabled view animates to the given
     * elevation. The empty set matches every state, so a disabled view drops to 0 at once.
     */
    public static void setElevationStates(View view, float elevation) {
        int mediumAnimTime = view.getResources().getInteger(android.R.integer.config_mediumAnimTime);
        StateListAnimator animator = new StateListAnimator();
        animator.addState(new int[]{android.R.attr.enabled, R.attr.state_liftable, -R.attr.state_lifted},
                ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(mediumAnimTime));
        animator.addState(new int[]{android.R.attr.enabled},
                ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(mediumAnimTime));
        animator.addState(new int[]{},
                ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(0));
        view.setStateListAnimator(animator);
    }

    /**
     * The view's animator is changed only when the attribute has a value. Otherwise the view keeps
     * the animator it already has.
     */
    public static void loadStateListAnimator(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = view.getContext();
        TypedArray typedArray = ThemeEnforcement.obtainStyledAttributes(context, attrs, stateListAnimatorAttrs, defStyleAttr, defStyleRes);
        try {
            // Index 0 is the only entry of stateListAnimatorAttrs.
            if (typedArray.hasValue(0)) {
                int stateAnimator = typedArray.getResourceId(0, 0);
                view.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, stateAnimator));
            }
        } finally {
            // The finally block recycles the typed array even if inflation throws.
            typedArray.recycle();
        }
    }
}
