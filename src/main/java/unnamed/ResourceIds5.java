/*
 * Holds three consecutive int resource id constants.
 */
package unnamed;

public final class ResourceIds5 {
    public static final int resourceIdFirst = 2131165333;
    public static final int resourceIdSecond = 2131165334;
    public static final int resourceIdThird = 2131165335;
}
