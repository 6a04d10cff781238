/*
 * Process-wide StyleContext slot: getInstance returns the public static field, which is null until
 * something assigns it.
 */
package unnamed;

public final class SharedThemeHolder {
   public static StyleContext instance;

   public static final StyleContext getInstance() {
      return instance;
   }
}
