/*
 * Derives major and minor tick spacing and an outward-rounded range from a fixed min and max. The
 * constructor only stores the inputs; majorCount is tickCount minus one, but at least 1.
 * updateTicks computes the major step with calculateNiceInterval and sets the minor spacing to
 * that step divided by minorsPerMajor. It also widens range to whole multiples of the step around
 * min and max. getMajorTicks holds zeros until updateTicks runs.
 */
package unnamed;

public class TickSpacingCalculator
{
  public static final double[] NICE_STEPS = { 1.0D, 2.0D, 3.0D, 5.0D, 7.0D, 11.0D, 13.0D, 17.0D };
  public final DeltaPair<Double> majorTicks;
  public final double min;
  public final int majorCount;
  public final double max;
  public final DoubleRange range;
  public final int minorsPerMajor;
  
  public TickSpacingCalculator(double min, double max, int minorsPerMajor, int tickCount) {
    Preconditions.checkArgument(minorsPerMajor >= 1, "MinorsPerMajor must be greater than or equal to 2");
    
    this.min = min;
    this.max = max;
    this.range = new DoubleRange();
    this.majorTicks = new DeltaPair<>(Double.valueOf(0.0D), Double.valueOf(0.0D));
    this.minorsPerMajor = minorsPerMajor;
    this.majorCount = Math.max(tickCount - 1, 1);
  }
  
  // Steps down from the first candidate not below the value in whole increments of 2^-exponent,
  // staying at or above the value; NaN when no candidate fits.
  public static double niceMantissa(double exponent, double value) {
    // With exponent 1 and value 2.5, the first step of at least 2.5 is 3 and the increment is 0.5.
    // One whole increment fits into the gap of 0.5, which gives 2.5. Values above 17 give NaN.
    for (int i = 0; i < NICE_STEPS.length; i++) {
      double step = NICE_STEPS[i];
      if (value <= step) {
        double increment = 1.0D / Math.pow(2.0D, exponent);
        return step - increment * (long)((step - value) / increment);
      }
    }
    
    return Double.NaN;
  }
  
  /**
   * A delta of zero or less keeps the exponent at 0. The decimal exponent is also passed to
   * niceMantissa, where it sets a power-of-two increment. The first step is divided by tickCount,
   * then normalized again and rounded to a whole mantissa before the final value is chosen.
   */
  public static double calculateNiceInterval(double max, double min, int tickCount) {
    double delta = max - min;
    double exponent = 0.0D;
    if (0.0D < delta) {
      exponent = Math.floor(Math.log10(delta));
    }
    
    double magnitude = Math.pow(10.0D, exponent);
    double normalized = normalizeStep(delta, magnitude, false);
    double step = magnitude / tickCount * niceMantissa(exponent, normalized);
    double stepExponent = 0.0D;
    if (0.0D < step) {
      stepExponent = Math.floor(Math.log10(step));
    }
    
    double stepMagnitude = Math.pow(10.0D, stepExponent);
    double normalizedStep = normalizeStep(step, stepMagnitude, true);
    return niceMantissa(stepExponent, normalizedStep) * stepMagnitude;
  }
  
  public static double normalizeStep(double value, double magnitude, boolean round) {
    double d = DecimalUtils.roundSignificant(value / magnitude, 1, true);
    
    return round ? Math.round(d) : d;
  }
  
  public final DeltaPair<Double> getMajorTicks() {
    return this.majorTicks;
  }
  
  /**
   * With a step of 25, min -10 and max 90, the range is united with -25 to 100, and five minors
   * per major give a minor spacing of 5.
   */
  public void updateTicks() {
    double d1 = calculateNiceInterval(this.max, this.min, this.majorCount);
    double d2 = Math.floor(this.min / d1) * d1;
    double d3 = Math.ceil(this.max / d1) * d1;
    
    this.majorTicks.setSpacing(Double.valueOf(d1 / this.minorsPerMajor), Double.valueOf(d1));
    this.range.unionWith(d2, d3);
  }
}
