package unnamed;

/**
 * Fixed integer view IDs; anything compared against them depends on these exact values.
 */
public final class ViewIds {
    public static final int firstViewId = 2131361929;
    public static final int secondViewId = 2131362232;
}
