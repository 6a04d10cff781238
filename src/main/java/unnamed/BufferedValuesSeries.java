package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public abstract class BufferedValuesSeries
  extends ValuesSeriesBase
{
  public final DoubleValues xValues = new DoubleValues();
  public final FloatValues yValues = new FloatValues();
  
  /**
   * The pass holds the points from the first one on.
   */
  @Override
  public int getIndex()
  {
    return 0;
  }

  @Override
  public final int getValueCount()
  {
    // The count follows xValues, not yValues.
    return this.xValues.size();
  }
  
  @Override
  public void resizeValues(int size)
  {
    // Only yValues is resized here. The y calculator converts the x buffer into it, size values.
    this.yValues.setSize(size);
    this.yCoordinateCalculator.copyValues(this.xValues.getItemsArray(), this.yValues.getItemsArray(), size);
  }
  
  @Override
  public void onDetach()
  {
    super.onDetach();
    
    // Backing arrays are released only after the base detach has run.
    this.xValues.disposeItems();
    this.yValues.disposeItems();
  }
  
  @Override
  public void clear()
  {
    super.clear();
    
    this.xValues.clear();
    this.yValues.clear();
  }
}
