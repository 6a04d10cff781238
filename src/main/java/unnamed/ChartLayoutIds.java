/*
 * Holds three fixed integer identifiers as public constants.
 */
package unnamed;

public final class ChartLayoutIds {

  public static final int firstId = 2131230974;

  public static final int secondId = 2131230975;

  public static final int thirdId = 2131230976;
}
