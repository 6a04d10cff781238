/*
 * Animates a target's y coordinates. At the start they are filled with the base value, each
 * animated value is then applied as a delta between target.yCoordinates and the saved values
 * array, and the copies in saveValues and restoreValues pass those two arrays in opposite orders.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

public class FloatValuesSeries<T extends ItemState> extends FloatAnimation<T> {
  public final FloatValues values = new FloatValues();

  public FloatValuesSeries(Class<T> seriesType, double duration) {
    super(seriesType, duration);
  }

  @Override
  public void onAnimationStart() {
    float baseValue = getBaseValue();
    AnimationUtils2.fill(target.yCoordinates, baseValue);
  }
  @Override
  public void saveValues() {
    AnimationUtils2.copy(this.values, target.yCoordinates);
  }
  @Override
  public void updateValues() {
    // Updates are skipped entirely while the target reports itself invalid.
    if (!target.isValid()) { return; }
    applyInterpolation(target.yCoordinates);
  }
  @Override
  public void restoreValues() {
    super.restoreValues();
    AnimationUtils2.copy(target.yCoordinates, values);
  }
  @Override public void applyAnimatedValue(float value) {
    applyDelta(value, target.yCoordinates, values);
  }
}
