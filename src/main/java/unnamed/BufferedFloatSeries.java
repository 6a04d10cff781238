package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * Animates the target's y values by moving them between the target and a buffered copy, driven by
 * the current animated value.
 */
public class BufferedFloatSeries<T extends OffsetFloatSeries>
  extends SeriesAnimationBase<T>
{
  public final FloatValues buffer = new FloatValues();
  
  public BufferedFloatSeries(Class<T> seriesClass, double duration, float value) {
    super(seriesClass, duration, value);
  }
  
  @Override
  public void onValuesChanged() {
    super.onValuesChanged();
    
    float f = getCurrentValue();
    // Every target y value gets the same current value.
    FloatValuesUtils.fillValues(((OffsetFloatSeries)this.target).yValues, f);
  }
  
  @Override
  public void onStart() {
    super.onStart();
    
    // This copy and the one in captureStartValue pass the buffer and the target values in opposite
    // argument order.
    FloatValuesUtils.copyValues(this.buffer, ((OffsetFloatSeries)this.target).yValues);
  }
  
  @Override
  public void onAttach() {
    super.onAttach();
    
    blendTo(((OffsetFloatSeries)this.target).yValues);
  }
  
  @Override
  public void captureStartValue() {
    super.captureStartValue();
    
    FloatValuesUtils.copyValues(((OffsetFloatSeries)this.target).yValues, this.buffer);
  }
  
  @Override
  public void applyValue(float value) {
    super.applyValue(value);
    
    // Blending runs after the base class has applied the value and reads both the target y values
    // and the buffer.
    blendValues(value, ((OffsetFloatSeries)this.target).yValues, this.buffer);
  }
}
