/*
 * A CoordinatorLayout behavior that places a child below a dependency view, which the subclass
 * picks from the list parent.r(child) returns. Measuring gives a match_parent or wrap_content
 * child the height left beside that dependency. Layout fits the child into a rectangle starting at
 * the dependency's bottom, applies gravity, lifts it by the overlap offset and stores the gap in
 * offset. With no dependency, both passes fall back to default handling.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.List;

public abstract class DependentOffsetBehavior extends OffsetBehaviorBase<View> {
    public final Rect parentRect = new Rect();
    public final Rect outRect = new Rect();
    public int offset = 0;
    public int overlapMax;

    public DependentOffsetBehavior() {
    }

    public DependentOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * NO_GRAVITY falls back to START|TOP, so an unset layout gravity still pins the child to the
     * top start corner.
     */
    public static int resolveGravity(int gravity) {
        return gravity == Gravity.NO_GRAVITY ? Gravity.START | Gravity.TOP : gravity;
    }

    @Override
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        View dependency = findDependency(parent.r(child));
        if (dependency != null) {
            final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            final Rect parentRect = this.parentRect;
            // The rectangle keeps the parent's padded height but is shifted down by the
            // dependency's bottom; e.g. parent height 1000 and dependency bottom 200, with no
            // padding or margins, give top 200 and bottom 1200.
            parentRect.set(
                    parent.getPaddingLeft() + lp.leftMargin,
                    dependency.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    parent.getHeight() + dependency.getBottom()
                            - parent.getPaddingBottom() - lp.bottomMargin);

            final WindowInsetsData parentInsets = parent.getLastWindowInsets();
            if (parentInsets != null
                    && ViewHelper.getFitsSystemWindows(parent)
                    && !ViewHelper.getFitsSystemWindows(child)) {
                // The parent fits system windows but the child doesn't: apply the horizontal insets.
                parentRect.left += parentInsets.getLeftInset();
                parentRect.right -= parentInsets.getRightInset();
            }

            final Rect outRect = this.outRect;
            GravityHelper.apply(
                    resolveGravity(lp.c),
                    child.getMeasuredWidth(),
                    child.getMeasuredHeight(),
                    parentRect,
                    outRect,
                    layoutDirection);

            // The child is lifted by this many pixels, into the area the dependency occupies.
            final int overlapOffset = getOverlapOffset(dependency);
            child.layout(outRect.left, outRect.top - overlapOffset, outRect.right,
                    outRect.bottom - overlapOffset);
            // The gap is measured from the gravity result before the overlap lift, so overlap
            // doesn't change it.
            offset = outRect.top - dependency.getBottom();
        } else {
            super.layoutChild(parent, child, layoutDirection);
            // Reset so that a gap from an earlier dependency isn't reported.
            offset = 0;
        }
    }

    public abstract View findDependency(List<View> dependencies);

    public final int getOverlapOffset(View dependency) {
        // A zero overlapMax returns 0 without calling getOverlapRatio. Otherwise the ratio times
        // overlapMax is cut toward zero before RangeUtils.clamp; e.g. ratio 0.5 with 40 gives 20,
        // and 0.99 with 10 gives 9.
        if (overlapMax != 0) {
            final float overlapRatio = this.getOverlapRatio(dependency);
            final int overlap = (int) (overlapRatio * overlapMax);
            return RangeUtils.clamp(overlap, 0, overlapMax);
        }
        return 0;
    }

    public abstract float getOverlapRatio(View dependency);

    public final int getOverlapMax() {
        return overlapMax;
    }

    public int getDependencyHeight(View dependency) {
        return dependency.getMeasuredHeight();
    }

    public final int getOffset() {
        return offset;
    }

    public final void setOverlapMax(int overlapMax) {
        this.overlapMax = overlapMax;
    }

    public boolean isOverlayEnabled() {
        return false;
    }

    @Override
    public boolean onMeasureChild(
            CoordinatorLayout parent,
            View child,
            int parentWidthMeasureSpec,
            int widthUsed,
            int parentHeightMeasureSpec,
            int heightUsed) {
        final int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // If the child's height is match_parent/wrap_content, measure it against the
            // height available below the dependency

            List<View> dependencies = parent.r(child);
            final View header = findDependency(dependencies);
            if (header != null) {
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                if (availableHeight > 0) {
                    // The available height grows by the top and bottom insets only when the header
                    // fits system windows and insets have been received.
                    if (ViewHelper.getFitsSystemWindows(header)) {
                        final WindowInsetsData parentInsets = parent.getLastWindowInsets();
                        if (parentInsets != null) {
                            availableHeight += parentInsets.getTopInset() + parentInsets.getBottomInset();
                        }
                    }
                } else {
                    // If the measure spec doesn't specify a size, use the current height
                    availableHeight = parent.getHeight();
                }

                // With the default getDependencyHeight the header height is added then removed, so
                // 1000 available with a 200 header gives 1000. With overlay enabled it stays 1200
                // and the child is shifted up 200.
                int height = availableHeight + getDependencyHeight(header);
                final int headerHeight = header.getMeasuredHeight();
                if (isOverlayEnabled()) {
                    child.setTranslationY(-headerHeight);
                } else {
                    height -= headerHeight;
                }

                // match_parent gets exactly this height, while wrap_content gets at most this
                // height.
                int menuHeightSpec =
                        View.MeasureSpec.makeMeasureSpec(
                                height,
                                childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                                        ? View.MeasureSpec.EXACTLY
                                        : View.MeasureSpec.AT_MOST);
                parent.J(child, parentWidthMeasureSpec, widthUsed, menuHeightSpec, heightUsed);
                // True tells CoordinatorLayout the behavior measured the child; false leaves the
                // default measurement.
                return true;
            }
        }
        return false;
    }
}
