package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * Render data of a 3D series with one world position (x, y, z) per point.
 */
public abstract class BufferedValuesSeries
  extends RenderContext2
{
  public final FloatValues xValues = new FloatValues();
  public final FloatValues yValues = new FloatValues();
  public final FloatValues zValues = new FloatValues();
  
  public final int getValueCount()
  {
    // The count follows xValues.
    return this.xValues.size();
  }
  
  public void resizeValues(int size)
  {
    this.xValues.setSize(size);
    this.yValues.setSize(size);
    this.zValues.setSize(size);
  }
  
  public void dispose()
  {
    this.xValues.disposeItems();
    this.yValues.disposeItems();
    this.zValues.disposeItems();
  }
  
  @Override
  public void clear()
  {
    super.clear();
    
    this.xValues.clear();
    this.yValues.clear();
    this.zValues.clear();
  }
}
