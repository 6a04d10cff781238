/*
 * Holds three fixed integer view IDs as public static constants.
 */
package unnamed;

public final class ViewIdConstants {

    public static final int firstViewId = 2131362037;

    public static final int secondViewId = 2131362312;

    public static final int thirdViewId = 2131362433;
}
