package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * Animates the tops of a stacked series as BackedUpSeries does, and its stack bottoms
 * (baseCoordinates) alike, by moving them between the target and a buffered copy, driven by the
 * current animated value.
 */
public class BufferedFloatSeries<T extends OffsetFloatSeries>
  extends BackedUpSeries<T>
{
  public final FloatValues buffer = new FloatValues();
  
  public BufferedFloatSeries(Class<T> seriesClass, double duration, float value) {
    super(seriesClass, duration, value);
  }
  
  @Override
  public void onValuesChanged() {
    super.onValuesChanged();
    
    float f = getCurrentValue();
    // Every target bottom gets the same current value.
    AnimationUtils2.fill(((OffsetFloatSeries)this.target).baseCoordinates, f);
  }
  
  @Override
  public void saveValues() {
    super.saveValues();
    
    // This copy and the one in restoreValues pass the buffer and the target values in opposite
    // argument order.
    AnimationUtils2.copy(this.buffer, ((OffsetFloatSeries)this.target).baseCoordinates);
  }
  
  @Override
  public void updateValues() {
    super.updateValues();
    
    blendTo(((OffsetFloatSeries)this.target).baseCoordinates);
  }
  
  @Override
  public void restoreValues() {
    super.restoreValues();
    
    AnimationUtils2.copy(((OffsetFloatSeries)this.target).baseCoordinates, this.buffer);
  }
  
  @Override
  public void applyValue(float value) {
    super.applyValue(value);
    
    // Blending runs after the base class has applied the value and reads both the target bottoms
    // and the buffer.
    blendValues(value, ((OffsetFloatSeries)this.target).baseCoordinates, this.buffer);
  }
}
