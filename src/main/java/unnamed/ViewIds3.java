/*
 * Holds four fixed integer view identifiers as compile-time constants and nothing else.
 */
package unnamed;

public final class ViewIds3 {
    public final static int firstViewId = 2131362255;
    public final static int secondViewId = 2131362256;
    public final static int thirdViewId = 2131362408;
    public final static int fourthViewId = 2131362409;
}
