/*
 * A background-less overlay view that draws the touch targets held in adornments and lets them be
 * dragged. Targets join through onSelect and leave through onDeselect, and since the layer
 * observes its own collection from construction, each add or remove schedules a redraw.
 * onTouchEvent offers a down press to beginDrag on every target. Later moves are sent as deltas
 * from the last accepted point stored in touchX and touchY. resetTouch cancels all drags when a
 * press is not taken, a move is not handled, or the finger lifts.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.CollectionChangedEventArgs;
import unnamed.CollectionObserver;
import unnamed.CollectionUtil;
import unnamed.HitTestMode;
import unnamed.ObservableCollection;
import unnamed.SeriesEventListener;
import unnamed.TouchTarget;
import unnamed.ViewHitTestUtil;

public class AdornerLayer extends View implements SeriesEventListener, CollectionObserver<TouchTarget> {
  /**
   * Draw order and touch dispatch follow this list's order, and onSelect keeps its entries unique.
   */
  public ObservableCollection<TouchTarget> adornments = new ObservableCollection<TouchTarget>();
  /**
   * Last accepted touch position in view coordinates; NaN after resetTouch until a down press is
   * accepted.
   */
  public float touchX, touchY;

  public AdornerLayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Subscribing here means every later change to adornments reaches onCollectionChanged and
    // requests a redraw.
    register();
  }

  @Override
  public final void onSelect(TouchTarget adornment) {
    // Selecting a target already present leaves the list unchanged, so no target is drawn or
    // dragged twice.
    CollectionUtil.addIfAbsent(adornments, adornment);
  }

  @Override
  public final void onDeselect(TouchTarget adornment) {
    adornments.remove(adornment);
  }

  @Override
  public void onCollectionChanged(ObservableCollection<TouchTarget> sender, CollectionChangedEventArgs<TouchTarget> e) {
    // postInvalidate is used so the redraw request is valid even when the collection changes off
    // the UI thread.
    postInvalidate();
  }

  public final void register() {
    adornments.addObserver(this);
  }

  public final boolean dispatchTouchMove(float dx, float dy) {
    boolean result = false;
    for (int i = 0; i < adornments.size(); i++) {
      // The non-short-circuit |= sends the delta to every target, even after one has already
      // reported handling it.
      result |= adornments.get(i).onTouchDrag(dx, dy);
    }
    return result;
  }

  public final void resetTouch() {
    for (int i = 0; i < adornments.size(); i++) {
      adornments.get(i).cancelDrag();
    }
    // NaN marks that no drag is active; a move that arrives before a new accepted down produces
    // NaN deltas.
    touchX = touchY = Float.NaN;
    invalidate();
  }

  public final boolean dispatchTouchDown(float x, float y) {
    boolean result = false;
    for (int i = 0; i < adornments.size(); i++) {
      // As with moves, |= offers the press to every target rather than stopping at the first that
      // accepts it.
      result |= adornments.get(i).beginDrag(x, y, this);
    }
    return result;
  }

  @Override
  public final boolean hitTestPoint(PointF point, HitTestMode space) {
    return ViewHitTestUtil.hitTestPoint(this, point, space);
  }

  @Override
  public final View getView() {
    return this;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int adCount = adornments.size();
    for (int i = 0; i < adCount; i++) {
      adornments.get(i).drawAnnotations(canvas);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The base View result is kept and returned whenever no target consumes the event.
    boolean result = super.onTouchEvent(event);

    if (adornments.size() > 0) {
      final float x = event.getX();
      final float y = event.getY();
      // Masking strips the pointer index bits, so secondary-pointer actions reach the default
      // branch and return without a reset.
      final int action = event.getAction() & MotionEvent.ACTION_MASK;

      switch (action) {
        case MotionEvent.ACTION_DOWN:
          // Example: a down at (10, 20) accepted by any target stores that point, and a following
          // move to (15, 22) sends dx 5 and dy 2.
          if (dispatchTouchDown(x, y)) {
            touchX = x;
            touchY = y;
            invalidate();
            return true;
          }
          break;
        case MotionEvent.ACTION_UP:
          // Lifting the finger falls through to resetTouch, ending every drag.
          break;
        case MotionEvent.ACTION_MOVE:
          if (dispatchTouchMove(x - touchX, y - touchY)) {
            touchX = x;
            touchY = y;
            invalidate();
            return true;
          }
          break;
        default:
          return result;
      }
      // Reached by an unaccepted down, an unhandled move or an up.
      resetTouch();
    }
    return result;
  }

  // the layer keeps no background
  @Override
  public void setBackgroundResource(int resid) {
  }

  @Override
  public void setBackgroundColor(int color) {
  }

  @Override
  public void setBackground(Drawable background) {
  }

  @Override
  public final boolean hitTestXY(float x, float y) {
    return ViewHitTestUtil.hitTestXY(this, x, y);
  }

  @Override
  public final boolean hitTestRect(RectF rect, HitTestMode space) {
    return ViewHitTestUtil.hitTestRect(this, space, rect);
  }

  @Override
  public final boolean hitTestCoordinates(float x, float y, HitTestMode space) {
    return ViewHitTestUtil.hitTestCoordinates(this, x, y, space);
  }
}
