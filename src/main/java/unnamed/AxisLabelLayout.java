/*
 * Lays out axis label views in a layer whose parent is an axis view inside the surface. onLayout
 * reads each child's LayoutParams, turns right or bottom pinning into a plain coordinate and
 * shifts it by the anchor. clamp then keeps the label inside the layer, or inside the surface when
 * the label is larger than the layer. The layout-params overrides make every child carry this
 * class's LayoutParams, which onLayout casts to.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A layer over an axis that places each label by its LayoutParams: along each direction either at
 * a coordinate (with the label's left, centre or right, top, centre or bottom there) or pinned to
 * an edge. A label that fits is kept inside the layer, a wider one inside the surface.
 */
public class AxisLabelLayout extends SurfaceLayout {

    public AxisLabelLayout(Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = r - l, height = b - t;
        // Assumes the layer sits in an axis view whose own parent is the surface; any other
        // nesting breaks the casts or the offsets.
        final View axis = (View) getParent(), surface = (View) axis.getParent();
        // The layer's position in surface coordinates: l within the axis plus the axis's left
        // within the surface. Example: l 0 and axis left 300 give offsetX 300.
        final int offsetX = l + axis.getLeft(), offsetY = t + axis.getTop();
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            // GONE children take no room and keep their last bounds.
            if (child.getVisibility() == View.GONE) continue;

            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            final int childWidth = child.getMeasuredWidth(), childHeight = child.getMeasuredHeight();
            // Pinned positions count from the far edge: width 200 with x 8 from the right gives
            // 192.
            final int x = lp.fromRight ? width - lp.x : lp.x;
            final int y = lp.fromBottom ? height - lp.y : lp.y;
            // The anchor minus LEFT (or TOP) is 0, 1 or 2, so the label moves left by none, half
            // or all of its size. Integer division rounds half sizes down: width 51 centred at 100
            // gives 75. With RIGHT at 192 and width 60, left is 132, inside 0..140.
            final int left = clamp(x - childWidth * (lp.horizontalAnchor - LayoutParams.LEFT) / 2, width - childWidth, offsetX, surface.getWidth() - childWidth);
            final int top = clamp(y - childHeight * (lp.verticalAnchor - LayoutParams.TOP) / 2, height - childHeight, offsetY, surface.getHeight() - childHeight);
            child.layout(left, top, left + childWidth, top + childHeight);
        }
    }

    /**
     * Keeps a label that fits inside the layer (max is the room it leaves); a wider one inside the
     * surface the layer sits in at offset (surfaceMax is the room the surface leaves).
     */
    public static int clamp(int value, int max, int offset, int surfaceMax) {
        // A negative max means the label is wider than the layer. It is then held between the
        // surface's left edge (-offset in layer coordinates) and surfaceMax - offset. Example:
        // offset 300, surface 1000, label 250 wide: value 500 becomes 450, so the label's right
        // edge meets the surface's right edge, and value -400 becomes -300.
        return max < 0 ? Math.max(-offset, Math.min(value, surfaceMax - offset)) : Math.max(0, Math.min(value, max));
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false for other params makes ViewGroup convert them through
        // generateLayoutParams when a child is added, so the cast in onLayout holds.
        return p instanceof LayoutParams;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /**
     * The position of a label: the part of the label (the anchor) that sits at x and at y, each
     * counted from the left/top edge or, once pinned there, from the right/bottom edge.
     */
    public static class LayoutParams extends SurfaceLayout.LayoutParams {
        public static final int LEFT = 0, CENTER_HORIZONTAL = 1, RIGHT = 2, TOP = 3, CENTER_VERTICAL = 4, BOTTOM = 5;

        public int x, y;
        /**
         * The defaults put the label's top-left corner at x, y.
         */
        public int horizontalAnchor = LEFT, verticalAnchor = TOP;
        public boolean fromRight, fromBottom;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /**
         * Puts the given anchor (LEFT, CENTER_HORIZONTAL or RIGHT) of the label at x.
         */
        public final void setHorizontalPosition(int x, int anchor) {
            this.x = x;
            this.horizontalAnchor = anchor;
            // Clears any earlier right pinning, so alignRight must set fromRight after this call,
            // as it does.
            this.fromRight = false;
        }

        /**
         * Puts the given anchor (TOP, CENTER_VERTICAL or BOTTOM) of the label at y.
         */
        public final void setVerticalPosition(int y, int anchor) {
            this.y = y;
            this.verticalAnchor = anchor;
            this.fromBottom = false;
        }

        public final void alignLeft(int margin) {
            setHorizontalPosition(margin, LEFT);
        }

        public final void alignRight(int margin) {
            setHorizontalPosition(margin, RIGHT);
            // Example: alignRight(8) in a 200 px layer puts the label's right edge at 192.
            this.fromRight = true;
        }

        public final void alignTop(int margin) {
            setVerticalPosition(margin, TOP);
        }

        public final void alignBottom(int margin) {
            setVerticalPosition(margin, BOTTOM);
            // Same as alignRight along y: the label's bottom edge sits margin above the layer's
            // bottom.
            this.fromBottom = true;
        }
    }
}
