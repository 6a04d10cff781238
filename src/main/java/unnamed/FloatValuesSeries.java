package unnamed;

import com.ixvevio.core.model.FloatValues;

public class FloatValuesSeries<T extends AnimatedPointData> extends SeriesAnimatorBase<T> {
  /**
   * Holds the coordinates captured by saveValues; restoreValues copies them back.
   */
  public final FloatValues values = new FloatValues();

  public FloatValuesSeries(Class<T> seriesType, double duration) {
    super(seriesType, duration);
  }

  @Override
  public void onAnimationStart() {
    float baseValue = getBaseValue();
    // Every coordinate starts at the base value before animating.
    FloatValuesOps.fill(data.coordinates, baseValue);
  }
  @Override
  public void saveValues() {
    FloatValuesOps.copy(this.values, data.coordinates);
  }
  @Override
  public void prepareValues() {
    // Skips interpolation when there is no data.
    if (!data.hasValues()) { return; }
    applyInterpolation(data.coordinates);
  }
  @Override
  public void restoreValues() {
    super.restoreValues();
    FloatValuesOps.copy(data.coordinates, values);
  }
  @Override public void applyAnimatedValue(float value) {
    applyDelta(value, data.coordinates, values);
  }
}
