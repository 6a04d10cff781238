package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Abstract tickProvider base class. Calculates delta (major and minor) and the divisor counts of tick values
 * @param <TDeltaCalculator> the type of calculator which is used to get proper delta value to draw axis with
 */
public abstract class TickProvider<TDeltaCalculator extends DeltaCalculator> extends TickSourceBase {
  /**
   * A value divisible by 32 is divisible by all five, so weights range from 0 to 5.
   */
  public static final int[] DIVISORS = {2, 4, 8, 16, 32};

  public double majorDelta;
  public double minorDelta;
  public double rangeMin;
  public double rangeMax;
  /**
   * Delta calculator used for getting delta values when the axis uses automatic ticks
   */
  public final TDeltaCalculator deltaCalculator;

  /**
   * Creates an instance of {@link TickProvider} with given deltaCalculator
   * @param deltaCalculator  the deltaCalculator
   */
  public TickProvider(TDeltaCalculator deltaCalculator) {
    this.deltaCalculator = deltaCalculator;
  }

  @Override
  public boolean isEvenStart(DoubleValues hostTickValues) {
    // An empty list counts as an even start; otherwise the parity of the first tick in major-delta
    // units decides.
    return hostTickValues.size() <= 0
        || scaleToInt(hostTickValues.get(0)) % 2 == 0;
  }

  @Override
  public void fillTickWeights(
      IntegerValues modTickValues, DoubleValues hostTickValues) {
    final int count = hostTickValues.size();
    for (int i = 0; i < count; i++) {
      // Weight is how many DIVISORS divide the tick's index in major-delta units; index 12 gives
      // weight 2.
      modTickValues.add(countDivisorsOf(hostTickValues.get(i)));
    }
  }

  public final int countDivisors(int value) {
    int result = 0;
    for (int divisor : DIVISORS) {
      if (value % divisor == 0) result++;
    }

    return result;
  }

  /**
   * Converts a double value to integer. If exceeded integer value range applies a little trick to convert it into int.
   * @param value the value to be converted.
   * @return the converted value
   */
  public int scaleToInt(final double value) {
    // With majorDelta 0.5, a value of 3.0 scales to 6.
    double scaled = value / majorDelta;
    // Values at or above Integer.MAX_VALUE keep only the fractional part of the ratio, so 2.5 *
    // MAX becomes 0.5 * MAX.
    if (scaled >= Integer.MAX_VALUE) {
      final double ratio = scaled / Integer.MAX_VALUE;
      final int cast = (int) ratio;
      scaled = (ratio - cast) * Integer.MAX_VALUE;

    }
    return (int) Math.round(scaled);
  }

  public final int countDivisorsOf(final double value) {
    return countDivisors(scaleToInt(value));
  }

  @Override
  public final void updateTicks() {
    Preconditions.checkNotNull(axis, "axis");
    final MutableSeries tickRange = axis.getVisibleRange();
    Comparable majorDelta;
    Comparable minorDelta;
    // Auto ticks derive both deltas from the range, slot and slice; otherwise the axis's own
    // deltas are used.
    if (axis.isAutoTicks()) {
      final int slot = axis.getMinorsPerMajor();
      final int slice = axis.getMaxAutoTicks();

      final DeltaPair<?> deltas = deltaCalculator.calculate(tickRange.getMin(), tickRange.getMax(), slot, slice);
      majorDelta = deltas.getMajorDelta();
      minorDelta = deltas.getMinorDelta();
    } else {
      majorDelta = axis.getMajorDelta();
      minorDelta = axis.getMinorDelta();
    }
    // An invalid range or a minor delta that is too small clears the ticks instead of generating
    // them.
    if (updateRange(tickRange, minorDelta, majorDelta)) {
      super.updateTicks();
    } else {
      getTickValues().clear();
    }
  }

  public final void validateRange(final MutableSeries tickRange, final Comparable minorDelta, final Comparable majorDelta) {
    Preconditions.checkNotNull(tickRange, "tickRange");
    Preconditions.checkArgument(tickRange.isValid(), "tickRange has invalid min and max values");
    Preconditions.checkNotNull(minorDelta, "minorDelta");
    Preconditions.checkNotNull(majorDelta, "majorDelta");
  }

  public boolean updateRange(final MutableSeries tickRange, final Comparable minorDelta, final Comparable majorDelta) {
    // Throws on a null or undefined range or null deltas before any field changes.
    validateRange(tickRange, minorDelta, majorDelta);
    // Fields are overwritten even when this method then returns false.
    this.minorDelta = Checks.toDouble(minorDelta);
    this.majorDelta = Checks.toDouble(majorDelta);
    rangeMin = tickRange.getMinAsDouble();
    rangeMax = tickRange.getMaxAsDouble();

    return Checks.isFinite(this.minorDelta)
        && Checks.isFinite(rangeMax)
        && Checks.isFinite(rangeMin)
        && Double.compare(this.minorDelta, 1e-13) >= 0;
  }
}
