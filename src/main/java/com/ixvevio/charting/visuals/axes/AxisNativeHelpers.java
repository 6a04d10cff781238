/*
 * Loads the native library and calls init once, when the class first loads. A link failure is only
 * logged, leaving the native calls unavailable.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.core.model.IntegerValues;

import unnamed.Logger;
import unnamed.NativeLoader;

public class AxisNativeHelpers {
  static {
    try {
      NativeLoader.load();
      init();
    } catch (UnsatisfiedLinkError e) {
      Logger.getInstance().info("AxisNativeHelpers", "Native library failed to load");
    }
  }

  public native static void init();

  public static native void performCulling(IntegerValues culled, float[] values, int[] xy, int count);
}
