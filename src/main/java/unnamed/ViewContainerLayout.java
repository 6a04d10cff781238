/*
 * A LinearLayout that keeps an observable list of views and answers each hit test by passing
 * itself to ViewHitTestUtil. An observer added at construction watches that list. attachView,
 * detachView, setViewLayout and clear only edit the list.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ViewContainerLayout extends LinearLayout implements ViewAttacher, HitTestMode {

  public final ObservableCollection<View> views = new ObservableCollection<>();

  public ViewContainerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    init();
  }

  private void init() {
    // The observer is added in the constructor, before any view can be attached through this
    // object.
    views.addObserver(new ChildrenUpdater(this));
  }

  @Override
  public final View getView() {
    return this;
  }

  @Override
  public final void clear() {
    views.clear();
  }

  @Override
  public final boolean hitTestCoordinates(float x, float y, HitTestMode hitTestMode) {
    return ViewHitTestUtil.hitTestCoordinates(this, x, y, hitTestMode);
  }

  @Override
  public final boolean hitTestRect(RectF parentRect, HitTestMode hitTestMode) {
    return ViewHitTestUtil.hitTestRect(this, hitTestMode, parentRect);
  }

  @Override
  public final boolean hitTestPoint(PointF parentPoint, HitTestMode hitTestMode) {
    return ViewHitTestUtil.hitTestPoint(this, parentPoint, hitTestMode);
  }

  @Override
  public final boolean hitTestXY(float x, float y) {
    return ViewHitTestUtil.hitTestXY(this, x, y);
  }

  @Override
  public final void attachView(View view) {
    CollectionUtil.addIfAbsent(views, view);
  }

  @Override
  public final void detachView(View view) {
    views.remove(view);
  }

  @Override
  public final void setViewLayout(View view, ViewGroup.LayoutParams params) {
    // Layout params are set before the view is listed, and the view is listed even if it was never
    // attached.
    view.setLayoutParams(params);
    CollectionUtil.addIfAbsent(views, view);
  }
}
