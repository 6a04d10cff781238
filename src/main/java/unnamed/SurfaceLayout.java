/*
 * An absolute-position layout for a chart surface's child views, which also takes the ViewAttacher
 * and HitTestMode roles. Measuring measures every child against the group's own specs before
 * taking the default size. Layout then reads each child's SurfaceLayout.LayoutParams for left,
 * top, width and height and hands the resulting box to layoutChild, the one place where subclasses
 * change placement. Views come and go through attachView, setViewLayout, detachView and clear, and
 * the hit tests all delegate to ViewHitTestUtil with this view.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view group that places each child at the left/top of its LayoutParams, sized by their width
 * and height (MATCH_PARENT fills the group, WRAP_CONTENT takes the measured size).
 */
public class SurfaceLayout extends ViewGroup implements ViewAttacher, HitTestMode {

    public SurfaceLayout(Context context) {
        super(context);
    }

    public SurfaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured before onLayout, because WRAP_CONTENT sizes read
        // getMeasuredWidth and getMeasuredHeight; super then sets this group's own size from the
        // specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            // GONE children are neither placed nor sized; INVISIBLE children still are.
            if (child.getVisibility() == View.GONE) continue;

            // The cast holds because checkLayoutParams rejects other types, and addView then
            // converts them through generateLayoutParams.
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // MATCH_PARENT fills from lp.left to the right edge: with l 0, r 500 and left 100 the
            // width is 400. Any other value is taken as an exact pixel width.
            final int width = lp.width == ViewGroup.LayoutParams.MATCH_PARENT ? r - l - lp.left : lp.width == ViewGroup.LayoutParams.WRAP_CONTENT ? child.getMeasuredWidth() : lp.width;
            // Same rule for height, measured from lp.top to the bottom edge.
            final int height = lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? b - t - lp.top : lp.height == ViewGroup.LayoutParams.WRAP_CONTENT ? child.getMeasuredHeight() : lp.height;
            layoutChild(child, lp.left, lp.top, lp.left + width, lp.top + height);
        }
    }

    /**
     * Lays one child out at the bounds its params give; subclasses may place it elsewhere.
     */
    public void layoutChild(View child, int l, int t, int r, int b) {
        child.layout(l, t, r, b);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Children added without params wrap their content and sit at left 0 and top 0.
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Only width and height are copied from a foreign params object; left, top and zIndex
        // start at 0.
        return new LayoutParams(p);
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final boolean hitTestXY(float x, float y) {
        return ViewHitTestUtil.hitTestXY(this, x, y);
    }

    @Override
    public final boolean hitTestCoordinates(float x, float y, HitTestMode relativeTo) {
        return ViewHitTestUtil.hitTestCoordinates(this, x, y, relativeTo);
    }

    @Override
    public final boolean hitTestRect(RectF rect, HitTestMode relativeTo) {
        return ViewHitTestUtil.hitTestRect(this, relativeTo, rect);
    }

    @Override
    public final boolean hitTestPoint(PointF point, HitTestMode relativeTo) {
        return ViewHitTestUtil.hitTestPoint(this, point, relativeTo);
    }

    @Override
    public void attachView(View view) {
        // Skips a view that is already a child of this group, since adding a child twice throws.
        if (view.getParent() != this) addView(view);
    }

    @Override
    public void detachView(View view) {
        removeView(view);
    }

    /**
     * Adds the view with the given params, or only updates the params of a view already here.
     */
    @Override
    public void setViewLayout(View view, ViewGroup.LayoutParams layoutParams) {
        // setLayoutParams on an existing child requests a new layout instead of adding the view
        // again.
        if (view.getParent() == this) {
            view.setLayoutParams(layoutParams);
        } else {
            addView(view, layoutParams);
        }
    }

    @Override
    public void clear() {
        removeAllViews();
    }

    /**
     * Adds a pixel position relative to the group's top-left corner; width and height keep their
     * ViewGroup meaning.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int left;
        public int top;
        /**
         * The z-index of the annotation these params belong to.
         */
        public int zIndex;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /**
         * These setters only write fields; the child is not laid out again until a layout is
         * requested, for example by passing the params to setLayoutParams.
         */
        public final void setLeft(int left) {
            this.left = left;
        }

        public final void setTop(int top) {
            this.top = top;
        }

        public final void setWidth(int width) {
            this.width = width;
        }

        public final void setHeight(int height) {
            this.height = height;
        }
    }
}
