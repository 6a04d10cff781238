/*
 * Compares Build.MANUFACTURER with one fixed name after lowercasing it under the English locale,
 * so the case mapping does not depend on the device locale.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public class MeizuDetector
{
  public static boolean isMeizu() {
    return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu");
  }
}
