/*
 * A ViewGroup that stacks each non-gone child inside its own bounds. A child that holds a layout
 * rectangle is placed at that rectangle, and any other child is stretched over the whole group.
 * Measuring measures the children with the parent's specs, then sizes the group by the default
 * View rules.
 */
package com.ixvevio.charting.visuals.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.LayoutRectHolder;

public class LayoutableViewGroup extends ViewGroup {

  public LayoutableViewGroup(Context context) {
    super(context);
  }

  public LayoutableViewGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void layoutChild(View child, int r, int b) {
    if (child instanceof LayoutRectHolder) {
      Rect layoutRect = ((LayoutRectHolder) child).getLayoutRect();
      child.layout(layoutRect.left, layoutRect.top, layoutRect.right, layoutRect.bottom);
    } else {
      child.layout(0, 0, r, b);
    }
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    final int count = getChildCount();
    // Children are placed in the group's own coordinates, so l=100 and r=400 give other children
    // the span from 0 to 300.
    final int tmpRight = r - l;
    final int tmpBottom = b - t;
    for (int i = 0; i < count; i++) {
      final View child = getChildAt(i);
      if (child.getVisibility() != View.GONE) {
        layoutChild(child, tmpRight, tmpBottom);
      }
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    measureChildren(widthMeasureSpec, heightMeasureSpec);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
