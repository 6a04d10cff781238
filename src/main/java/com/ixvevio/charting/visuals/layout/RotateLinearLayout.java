/*
 * A LinearLayout that can show its children turned a quarter turn clockwise. When shouldRotate is
 * set, measuring swaps the reported width and height, and layout gives the children the swapped
 * box. Drawing then translates by the width and rotates 90 degrees, so that box fills the view.
 */
package com.ixvevio.charting.visuals.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.UiThread;

public class RotateLinearLayout extends LinearLayout {

  public final Runnable rotateRunnable = new UiThread.LayoutViewRunnable(this);

  public boolean shouldRotate = false;

  public RotateLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    if (shouldRotate) {
      canvas.save();
      canvas.translate(getWidth(), 0);
      canvas.rotate(90);
      super.dispatchDraw(canvas);
      canvas.restore();
    } else {
      super.dispatchDraw(canvas);
    }
  }

  public final boolean getShouldRotate() {
    return shouldRotate;
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    // Example: bounds of 0, 0, 300, 100 are passed on as 0, 0, 100, 300, a box 100 wide and 300
    // tall.
    if (shouldRotate) {
      // lay out with width and height swapped
      super.onLayout(changed, l, t, b - t + l, r - l + t);
    } else {
      super.onLayout(changed, l, t, r, b);
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (shouldRotate) {
      setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
  }

  public final void setShouldRotate(boolean shouldRotate) {
    // An unchanged value returns early, while a change runs rotateRunnable on the main thread.
    if (this.shouldRotate == shouldRotate) {
      return;
    }
    this.shouldRotate = shouldRotate;
    UiThread.runOnMainThread(rotateRunnable);
  }
}
