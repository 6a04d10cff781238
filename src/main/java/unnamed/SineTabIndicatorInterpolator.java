/*
 * Moves a tab indicator's left and right edges between two tabs with different sine easings,
 * keeping its top and bottom.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class SineTabIndicatorInterpolator extends com.google.android.material.tabs.a {
    @Override
    public void c(TabLayout tabLayout, View startTitle, View endTitle, float v, Drawable tabIndicator) {
        RectF startBounds = com.google.android.material.tabs.a.a(tabLayout, startTitle);
        RectF endBounds = a(tabLayout, endTitle);

        // When moving right the right edge leads, with left using ease-in and right ease-out; the
        // roles swap when moving left, so the indicator stretches and then catches up.
        final boolean startToRight = startBounds.left < endBounds.left;

        final float leftV = startToRight ? easeInSine(v) : easeOutSine(v);
        final float rightV = startToRight ? easeOutSine(v) : easeInSine(v);

        tabIndicator.setBounds(
                AnimationMath.lerp((int) startBounds.left, (int) endBounds.left, leftV),
                tabIndicator.getBounds().top,
                AnimationMath.lerp((int) startBounds.right, (int) endBounds.right, rightV),
                tabIndicator.getBounds().bottom
        );
    }

    public static float easeInSine(float x) {
        // At x 0.5 ease-in gives about 0.29 and ease-out about 0.71; both map 0 to 0 and 1 to 1.
        return (float) (1 - Math.cos((x * Math.PI) / 2));
    }

    public static float easeOutSine(float x) {
        return (float) Math.sin((x * Math.PI) / 2);
    }
}
