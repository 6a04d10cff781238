package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;
import androidx.core.content.ContextCompat;

/**
 * Helpers for finishing and recreating activities and for requesting permissions.
 */
public class PermissionCompat extends ContextCompat {
  /**
   * Receives the results of a permission request.
   */
  public interface OnRequestPermissionsResultCallback {
    /**
     * Called with the results of a permission request.
     *
     * @param requestCode The request code passed with the request.
     * @param permissions The requested permissions.
     * @param grantResults The grant result for each permission, either
     *     PackageManager.PERMISSION_GRANTED or PackageManager.PERMISSION_DENIED.
     */
    void onRequestPermissionsResult(int requestCode,
                                    String[] permissions, int[] grantResults);
  }

  /**
   * Implemented by activities that want to receive the request code before
   * the permissions are requested.
   */
  public interface PermissionRequestListener {
    /**
     * Called with the request code before the permissions are requested.
     * @param requestCode request code
     */
    void onRequestCode(int requestCode);
  }

  /**
   * Intercepts permission requests.
   *
   * <p>If the interceptor returns true, the request returns without further action.
   */
  public interface RequestPermissionsInterceptor {
    boolean intercept(Activity activity, String[] permissions, int requestCode);
  }

  /**
   * Static and shared by all callers. When it returns true, the request is dropped before
   * validation.
   */
  public static RequestPermissionsInterceptor requestInterceptor;

  /**
   * Finishes the activity together with the activities below it in the current task that
   * have the same affinity. Before API 16 only the activity itself is finished.
   */
  public static void finishAffinityCompat(Activity activity) {
    // finishAffinity exists only from API 16.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      activity.finishAffinity();
    } else {
      activity.finish();
    }
  }

  /**
   * Recreates the activity. Up to API 23 the recreation is posted to the main thread and
   * skipped if the activity is finishing. Before API 28 the recreation is left out when
   * {@link ActivityRecreator#recreate(Activity)} has already handled it.
   * @param activity Activity to recreate.
   */
  public static void recreateActivityCompat(final Activity activity) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      // From API 24 to 27 the recreation runs at once. Up to API 23 it is posted to the main
      // looper.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        if (!ActivityRecreator.recreate(activity)){
          activity.recreate();
        }
      } else {
        new Handler(activity.getMainLooper()).post(new Runnable() {
          @Override public void run() {
            // Checked again when the post runs, because the activity may have started finishing
            // after the post.
            if (!activity.isFinishing() && !ActivityRecreator.recreate(activity)) {
              activity.recreate();
            }
          }
        });
      }
    } else {
      activity.recreate();
    }
  }

  /**
   * Requests permissions from an Activity.
   *
   * <p>From API 23 the request goes to the system. Before that the permissions are checked
   * directly and the results are delivered to the activity if it implements
   * {@link PermissionCompat.OnRequestPermissionsResultCallback}.
   *
   * @param activity The target activity.
   * @param permissions The requested permissions. Must not contain null or empty values.
   * @param requestCode Application specific request code to match with a result
   *    reported to {@link PermissionCompat.OnRequestPermissionsResultCallback#onRequestPermissionsResult(
   *int, String[], int[])}.
   */
  public static void requestPermissionsCompat(final Activity activity,
                                              final String[] permissions, final int requestCode) {
    if (requestInterceptor != null && requestInterceptor.intercept(activity, permissions, requestCode)) {
      return;
    }

    // Only reached when no interceptor took the request. It throws on every API level, even where
    // no result would be delivered.
    for (String permission : permissions) {
      if (TextUtils.isEmpty(permission)) {
        throw new IllegalArgumentException(
          "Permission request for permissions " + Arrays.toString(permissions) +
            " must not contain null or empty values");
      }
    }

    // Below API 23, an activity that does not implement OnRequestPermissionsResultCallback gets
    // nothing, and nothing is requested.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // The listener sees the request code before the system request is made.
      if (activity instanceof PermissionRequestListener) {
        ((PermissionRequestListener) activity).onRequestCode(requestCode);
      }

      activity.requestPermissions(permissions, requestCode);
    } else if (activity instanceof OnRequestPermissionsResultCallback) {
      // Before API 23 the permissions are checked directly and the results are delivered on the main thread.
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          final int[] grantResults = new int[permissions.length];

          PackageManager packageManager = activity.getPackageManager();
          String packageName = activity.getPackageName();

          final int permissionCount = permissions.length;
          for (int i = 0; i < permissionCount; i++) {
            // Each result sits at the same index as its permission and is PERMISSION_GRANTED or
            // PERMISSION_DENIED.
            grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
          }

          ((OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(
            requestCode, permissions, grantResults);
        }
      });
    }
  }
}
