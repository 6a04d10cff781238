/*
 * Hit-tests a FloatSeries: it searches the series values for an index at x, using the series
 * spacing and Nearest rounding. It then passes x, y, a zero third coordinate and that index to
 * PointFactory.drawPoint.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.model.SciListUtil;

public abstract class HitTestableRenderer<T extends FloatSeries>
  extends FloatSeriesRenderer<T>
{
  public HitTestableRenderer(Class<T> seriesClass)
  {
    super(seriesClass);
  }
  
  @Override
  public void hitTest(DrawBatch drawBatch, float x, float y)
  {
    FloatValues values = ((FloatSeries)this.series).values;
    int index = SciListUtil.W().a0(values.getItemsArray(), 0, values.size(), ((FloatSeries)this.series).getSpacing(), x, CoordinateRounding.Nearest);
    PointFactory.drawPoint(drawBatch, x, y, 0.0F, (FloatSeries)this.series, index);
  }
}
