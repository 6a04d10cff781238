/*
 * Reads device configuration and theme resources from a Context to give menu-key, tablet,
 * action-bar height, tab width, half-width and screen-size-bucket values. Each method reads the
 * context again; nothing is cached.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.ViewConfiguration;
import androidx.appcompat.R;

public class ScreenInfo {
  public Context context;

  public ScreenInfo(Context context) {
    this.context = context;
  }

  public static ScreenInfo of(Context context) {
    return new ScreenInfo(context);
  }

  public boolean hasNoPermanentMenuKey() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return !ViewConfiguration.get(context).hasPermanentMenuKey();
    } else {
      // From KitKat on, this is always true.
      return true;
    }
  }

  public boolean isTablet() {
    return context.getResources().getBoolean(ResourceIds4.layoutId);
  }

  public int getLayoutHeight() {
    TypedArray attrs = context.obtainStyledAttributes(null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
    int height = attrs.getLayoutDimension(R.styleable.ActionBar_height, 0);

    Resources res = context.getResources();
    // Non-tablets cap the styled height at the stacked maximum, so a styled 64px with a 48px cap
    // gives 48.
    if (!isTablet()) {
      height = Math.min(height, res.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height));
    }

    // Recycling hands the TypedArray back, so it must not be read after this line.
    attrs.recycle();

    return height;
  }

  public int getMaxWidth() {
    return context.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_stacked_tab_max_width);
  }

  public int getScreenSizeBucket() {
    Configuration configuration = context.getResources().getConfiguration();
    int width = configuration.screenWidthDp;
    int height = configuration.screenHeightDp;

    // Any screen wider than 600dp gives 5. For 411x731dp with smallest width 411, both tests pass
    // and 411 ≥ 360 gives 3. For 600x960dp the outer test passes, but width < 500 fails, which
    // gives 4.
    if (configuration.smallestScreenWidthDp <= 600
        && width <= 600
            && ((width <= 960 || height <= 720) && (width <= 720 || height <= 960))) {
      if (width < 500
          && ((width <= 640 || height <= 480) && (width <= 480 || height <= 640))) {
        return width >= 360 ? 3 : 2;
      } else {
        return 4;
      }
    } else {
      return 5;
    }
  }

  public int getHalfScreenWidth() {
    // Integer division truncates, so a width of 1081 pixels gives 540.
    return context.getResources().getDisplayMetrics().widthPixels / 2;
  }

  public boolean isTargetSdkBelow14() {
    return context.getApplicationInfo().targetSdkVersion < 14;
  }
}
