/*
 * Base container that fades itself in and out and lays out children in a row of a given content
 * height. animateToVisibility builds an alpha animation and arms the inner listener. The listener
 * makes the view visible when the animation starts and applies the target visibility only if the
 * animation ends without a cancel. currentAnimation is shared by the listener,
 * getAnimatedVisibility and setVisibility, and setVisibility cancels any running animation.
 * Subclasses supply setContentHeight, which is called again from the default style on a
 * configuration change. The touch and hover handlers pass the rest of a gesture to the base class
 * only if its first event was handled there.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

public abstract class AnimatedViewGroup extends ViewGroup {
  public class VisibilityAnimatorListener implements ViewAnimatorListener {
    public int targetVisibility;
    /**
     * Cleared again in onAnimationStart, so a cancel from an earlier run does not block a later
     * run from applying its visibility.
     */
    public boolean cancelled;

    @Override
    public void onAnimationCancel(View view) {
      cancelled = true;
    }

    @Override
    public void onAnimationEnd(View view) {
      if (cancelled) {
        return;
      }

      currentAnimation = null;
      // currentAnimation is cleared first so getAnimatedVisibility falls back to the real
      // visibility. The super method is used so the override below does not cancel the animation
      // that is just ending.
      AnimatedViewGroup.super.setVisibility(targetVisibility);
    }

    @Override
    public void onAnimationStart(View view) {
      // The view has to be visible for the fade to show; the super method is used so the running
      // animation is not cancelled by this call.
      AnimatedViewGroup.super.setVisibility(VISIBLE);
      cancelled = false;
    }

    public VisibilityAnimatorListener animateTo(ViewAnimator animator, int targetVisibility) {
      // The animator becomes current before it is returned, so setVisibility and
      // getAnimatedVisibility see it at once.
      currentAnimation = animator;
      this.targetVisibility = targetVisibility;
      return this;
    }
  }

  public final VisibilityAnimatorListener animationListener = new VisibilityAnimatorListener();
  public final Context themedContext;
  public int contentHeight;
  public androidx.appcompat.widget.a menuPresenter;
  public ActionMenuView actionMenuView;
  public ViewAnimator currentAnimation;
  /**
   * Set when the base class did not handle ACTION_DOWN; while it is set, the rest of that gesture
   * skips the base handler.
   */
  public boolean touchHandled;
  public boolean hoverHandled;

  public AnimatedViewGroup(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AnimatedViewGroup(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    TypedValue outValue = new TypedValue();
    Resources.Theme theme = context.getTheme();
    // A wrapped context is used only if the attribute resolves to a nonzero resource id; otherwise
    // the given context is kept as it is.
    if (theme.resolveAttribute(ThemeAttrs.contextTheme, outValue, true) && outValue.resourceId != 0) {
      themedContext = new ContextThemeWrapper(context, outValue.resourceId);
    } else {
      themedContext = context;
    }
  }

  public static int addOrSubtract(int left, int right, boolean toSubtract) {
    // Example: (10, 4, true) gives 6 and (10, 4, false) gives 14, so a caller can step a position
    // left or right with one call.
    return toSubtract ? left - right : left + right;
  }

  public int measureAndGetRemainingWidth(View content, int allowedWidth, int heightSpec,
                                         int extraWidth) {
    // AT_MOST lets the child be narrower than allowedWidth. Example: allowedWidth 200, measured
    // 120 and extraWidth 10 leave 70; a measured width of 195 gives 0, not -5.
    content.measure(MeasureSpec.makeMeasureSpec(allowedWidth, MeasureSpec.AT_MOST), heightSpec);
    return Math.max(0, allowedWidth - content.getMeasuredWidth() - extraWidth);
  }

  public int layoutChildCentered(View child, int x, int y, int contentHeight, boolean reverse) {
    final int childWidth = child.getMeasuredWidth();
    final int childHeight = child.getMeasuredHeight();

    // Centers the child in the content height: contentHeight 56 and child height 40 move y down by
    // 8. On odd differences, integer division drops the half pixel.
    y = y + (contentHeight - childHeight) / 2;
    if (reverse) {
      child.layout(x - childWidth, y, x, y + childHeight);
    } else {
      child.layout(x, y, x + childWidth, y + childHeight);
    }

    // The signed width lets a caller add the result to x in either direction. Example: reverse
    // with x 300 and width 100 lays out 200..300 and returns -100, so the next child ends at 200.
    return reverse ? -childWidth : childWidth;
  }

  public ViewAnimator animateToVisibility(int visibility, long duration) {
    ViewAnimator oldAnimator = currentAnimation;
    if (oldAnimator != null) {
      // The old run is stopped first; if its listener receives the cancel, the cancelled flag
      // keeps its end step from applying an outdated visibility.
      oldAnimator.cancel();
    }

    ViewAnimator animator;
    if (visibility == VISIBLE) {
      // Only a view that is not already visible starts the fade-in from transparent; a visible
      // view fades from its current alpha.
      if (getVisibility() != VISIBLE) {
        setAlpha(0.0f);
      }

      animator = ViewHelper.animate(this).alpha(1.0f);
    } else {
      animator = ViewHelper.animate(this).alpha(0.0f);
    }

    animator.setDuration(duration);
    // The same listener instance serves every run; animateTo gives it the new target and makes
    // this animator the current one.
    animator.setListener(animationListener.animateTo(animator, visibility));

    return animator;
  }

  public int getAnimatedVisibility() {
    // While an animation is current, this reports the visibility it is heading to, for example
    // GONE during a fade-out while the view is still VISIBLE.
    return currentAnimation != null ? animationListener.targetVisibility : getVisibility();
  }

  public int getContentHeight() {
    return contentHeight;
  }

  public abstract void setContentHeight(int height);

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    TypedArray typedAttrs = getContext()
      .obtainStyledAttributes(null, StyleableAttrs.contentAttrs, ThemeAttrs.defaultStyle, 0);
    // The content height is read again from the default style because it can differ under the new
    // configuration. If the style has no value, 0 is used.
    setContentHeight(typedAttrs.getLayoutDimension(StyleableAttrs.contentHeightIndex, 0));
    typedAttrs.recycle();

    if (menuPresenter != null) {
      menuPresenter.F(newConfig);
    }
  }

  // Always consumes hover events so they do not reach views behind this one.
  @Override
  public boolean onHoverEvent(MotionEvent event) {
    final int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_HOVER_ENTER) {
      hoverHandled = false;
    }

    if (!hoverHandled) {
      final boolean handled = super.onHoverEvent(event);
      // Hover follows the same rule as touch: the flag is keyed on HOVER_ENTER and cleared on
      // HOVER_EXIT or CANCEL.
      if (action == MotionEvent.ACTION_HOVER_ENTER && !handled) {
        hoverHandled = true;
      }
    }

    if (action == MotionEvent.ACTION_HOVER_EXIT || action == MotionEvent.ACTION_CANCEL) {
      hoverHandled = false;
    }

    return true;
  }

  // Always consumes touch events so they do not reach views behind this one.
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    final int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_DOWN) {
      touchHandled = false;
    }

    if (!touchHandled) {
      final boolean handled = super.onTouchEvent(event);
      // If the base class ignores a down, the flag is set and the moves and up of that gesture
      // skip it.
      if (action == MotionEvent.ACTION_DOWN && !handled) {
        touchHandled = true;
      }
    }

    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      touchHandled = false;
    }

    return true;
  }

  @Override
  public void setVisibility(int visibility) {
    // Only a real change cancels the running animation; setting the value the view already has
    // leaves a fade in progress untouched.
    if (visibility != getVisibility()) {
      if (currentAnimation != null) {
        currentAnimation.cancel();
      }

      super.setVisibility(visibility);
    }
  }
}
