/*
 * Holds a single view resource ID as a compile-time int constant.
 */
package unnamed;

public final class ResourceIds {
  public static final int viewId = 2131362428;
}
