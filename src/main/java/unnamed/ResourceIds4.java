/*
 * Holds a single layout resource id as a compile-time constant.
 */
package unnamed;

public final class ResourceIds4 {
  public static final int layoutId = 0x7f050000;
}
