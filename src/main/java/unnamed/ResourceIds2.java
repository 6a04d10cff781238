/*
 * Holds a single int resource id constant, referenced as ResourceIds2.viewId.
 */
package unnamed;

public final class ResourceIds2
{
    public static final int viewId = 0x7f0a027e;
}
