/*
 * Draws its children rotated by one shared angle and keeps touch input in line with that rotation.
 * onMeasure measures each visible child, pivots it at its center, applies the angle through
 * View.setRotation, then grows its own measured size to the bounding box of the rotated area.
 * onLayout gives each child the whole padded area when unrotated, or centers it at its measured
 * size when rotated. Touch and generic motion events are rotated back around the layout center
 * before normal dispatch, and setRotationAngle stores a changed angle and hands the invalidate
 * task to the UI thread helper.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class RotationLayout extends ViewGroup {
    public final RectF rotatedBounds;
    public float rotationAngle;
    public final Runnable invalidateTask;
    public final Matrix rotationMatrix;

    public RotationLayout(final Context context) {
        super(context);
        this.rotationAngle = 0.0f;
        // Created once and reused for every angle change.
        this.invalidateTask = new UiThread.InvalidateViewRunnable(this);
        this.rotatedBounds = new RectF();
        this.rotationMatrix = new Matrix();
    }

    // Maps the event location back into the unrotated coordinate space of the children.
    public final void rotateEvent(final MotionEvent motionEvent) {
        final int width = this.getWidth();
        final int height = this.getHeight();
        // Rotating by the negative angle undoes the drawing rotation. At 90 degrees in a 200x100
        // layout, the center is (100,50) and a touch at (150,50) maps to (100,0).
        this.rotationMatrix.setRotate(-this.rotationAngle, width / 2.0f, height / 2.0f);
        final float[] array = { motionEvent.getX(), motionEvent.getY() };
        this.rotationMatrix.mapPoints(array);
        // The event is changed in place, so the super dispatch and the children see the mapped
        // coordinates.
        motionEvent.setLocation(array[0], array[1]);
    }

    public final boolean isRotated() {
        // Exact comparison: any nonzero angle, including 360, takes the rotated paths.
        return this.rotationAngle != 0.0f;
    }

    @Override
    public boolean dispatchGenericMotionEvent(final MotionEvent motionEvent) {
        this.rotateEvent(motionEvent);
        return super.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        this.rotateEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public android.view.ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // -1 is MATCH_PARENT for both dimensions.
        return new android.view.ViewGroup.LayoutParams(-1, -1);
    }

    public final float getRotationAngle() {
        return this.rotationAngle;
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        final int paddingLeft = this.getPaddingLeft();
        final int paddingRight = this.getPaddingRight();
        final int paddingTop = this.getPaddingTop();
        final int paddingBottom = this.getPaddingBottom();
        // With left 0, right 300 and horizontal paddings 10 and 20, contentWidth is 300 - 20 - 10
        // = 270.
        final int contentWidth = right - paddingRight - (left + paddingLeft);
        final int contentHeight = bottom - paddingBottom - (top + paddingTop);
        if (this.isRotated()) {
            // Rotated children are centered in the content area.
            final int halfWidth = contentWidth / 2;
            final int halfHeight = contentHeight / 2;
            // Integer halves: a content area of 270x100 with paddings 10 and 5 gives center
            // (145,55). A child 101 wide has a half width of 50 and spans 95 to 195, one pixel
            // narrower than measured.
            final int centerX = halfWidth + paddingLeft;
            final int centerY = halfHeight + paddingTop;
            for (int childCount = this.getChildCount(), i = 0; i < childCount; ++i) {
                final View child = this.getChildAt(i);
                // 8 is View.GONE. Gone children are skipped and keep their previous bounds.
                if (child.getVisibility() != 8) {
                    final int halfChildWidth = child.getMeasuredWidth() / 2;
                    final int halfChildHeight = child.getMeasuredHeight() / 2;
                    child.layout(centerX - halfChildWidth, centerY - halfChildHeight, centerX + halfChildWidth, centerY + halfChildHeight);
                }
            }
        }
        else {
            for (int childCount = this.getChildCount(), j = 0; j < childCount; ++j) {
                final View child = this.getChildAt(j);
                if (child.getVisibility() != 8) {
                    // Each visible child gets the full content rectangle, whatever its measured
                    // size.
                    child.layout(paddingLeft, paddingTop, paddingLeft + contentWidth, paddingTop + contentHeight);
                }
            }
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int childCount = this.getChildCount();
        int childState = 0;
        int maxHeight = 0;
        int maxWidth = 0;
        int i = 0;
        while (i < childCount) {
            final View child = this.getChildAt(i);
            if (child.getVisibility() != 8) {
                this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
                final int measuredWidth = child.getMeasuredWidth();
                final int measuredHeight = child.getMeasuredHeight();
                final int newMaxWidth = Math.max(maxWidth, measuredWidth);
                final int newMaxHeight = Math.max(maxHeight, measuredHeight);
                final int newChildState = ViewGroup.combineMeasuredStates(childState, child.getMeasuredState());
                // Pivoting at the child center makes setRotation spin the child around its middle,
                // matching the centered layout in onLayout.
                child.setPivotX((float)(measuredWidth / 2));
                child.setPivotY((float)(measuredHeight / 2));
                // The angle reaches children only here, so a new angle shows on children after the
                // next measure pass.
                child.setRotation(this.rotationAngle);
                maxWidth = newMaxWidth;
                childState = newChildState;
                maxHeight = newMaxHeight;
            }
            ++i;
        }
        final int paddedHeight = Math.max(maxHeight + this.getPaddingTop() + this.getPaddingBottom(), this.getSuggestedMinimumHeight());
        int resolvedWidth = ViewGroup.resolveSizeAndState(Math.max(maxWidth + this.getPaddingLeft() + this.getPaddingRight(), this.getSuggestedMinimumWidth()), widthMeasureSpec, childState);
        // The shift moves the height part of the combined child state into the bits
        // resolveSizeAndState expects, following View's measured-state packing.
        int resolvedHeight = ViewGroup.resolveSizeAndState(paddedHeight, heightMeasureSpec, childState << 16);
        if (this.isRotated()) {
            // Measured size becomes the bounding box of the rotated rectangle.
            this.rotationMatrix.setRotate(this.rotationAngle, resolvedWidth / 2.0f, resolvedHeight / 2.0f);
            this.rotatedBounds.set(0.0f, 0.0f, (float)resolvedWidth, (float)resolvedHeight);
            this.rotationMatrix.mapRect(this.rotatedBounds);
            resolvedWidth = Math.round(this.rotatedBounds.width());
            resolvedHeight = Math.round(this.rotatedBounds.height());
        }
        this.setMeasuredDimension(resolvedWidth, resolvedHeight);
    }

    public final void setRotationAngle(final float rotationAngle) {
        // The exact equality check means setting the current angle posts nothing.
        if (this.rotationAngle == rotationAngle) {
            return;
        }
        this.rotationAngle = rotationAngle;
        UiThread.runOnMainThread(this.invalidateTask);
    }
}
