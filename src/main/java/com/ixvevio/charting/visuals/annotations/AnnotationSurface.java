/*
 * A background-less surface that keeps its own layout rectangle and reports its layout width and
 * height from it. layoutArea stores a new rectangle and posts layoutRunnable to the view's message
 * queue. An identical rectangle returns early, so repeated calls queue nothing.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import unnamed.SurfaceLayout;
import unnamed.ChartRenderable;
import unnamed.UiThread;

public class AnnotationSurface extends SurfaceLayout implements ChartRenderable {
  /**
   * getLayoutRect returns this same object, so a caller that mutates it also changes what
   * getLayoutWidth and getLayoutHeight report.
   */
  public final Rect layoutRect = new Rect();
  public final Runnable layoutRunnable = new UiThread.LayoutViewRunnable(this);

  public AnnotationSurface(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final int getLayoutHeight() {
    return layoutRect.height();
  }

  @Override
  public final Rect getLayoutRect() {
    return layoutRect;
  }

  @Override
  public final int getLayoutWidth() {
    return layoutRect.width();
  }

  @Override
  public void layoutArea(int left, int top, int right, int bottom) {
    // Example: calling twice with (0, 0, 200, 100) posts the runnable only once.
    if (layoutRect.left == left && layoutRect.top == top && layoutRect.right == right && layoutRect.bottom == bottom) {
      return;
    } else {
      layoutRect.set(left, top, right, bottom);
      post(layoutRunnable);
    }
  }

  // the surface keeps no background
  @Override
  public void setBackgroundResource(int resid) {
  }

  @Override
  public void setBackgroundColor(int color) {
  }

  @Override
  public void setBackground(Drawable background) {
  }
}
