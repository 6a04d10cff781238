/*
 * Resizes an annotation from one of its corner handles as drag deltas arrive. onDragStart loads
 * the handle's corner position into accumulatedOffset. Each onDrag adds the deltas and passes the
 * running point to resizeAnnotation. reset sets the point to NaN, so after any reset onDragStart
 * must come before onDrag.
 */
package unnamed;

import android.graphics.PointF;

public class ViewDragHandler
  implements DragCallback
{
  public final AnnotationBase host;
  public final PointF accumulatedOffset = new PointF();
  public final int handleId;
  
  public ViewDragHandler(AnnotationBase host, int handleId)
  {
    this.host = host;
    this.handleId = handleId;
  }
  
  @Override
  public void onDragStart(float x, float y)
  {
    this.host.getCorner(this.handleId, this.accumulatedOffset);
  }
  
  @Override
  public void onDrag(float dx, float dy)
  {
    AnnotationDirection dragDirection = this.host.getResizeDirections();
    
    // Zeroes the other axis so a one-direction annotation resizes only along its allowed direction.
    if (dragDirection == AnnotationDirection.XDirection)
    {
      dy = 0.0F;
    } else if (dragDirection == AnnotationDirection.YDirection)
    {
      dx = 0.0F;
    }
    
    // The host gets a running position, not a delta: a corner at (100, 50) after drags of (5, 0)
    // and (3, 2) is resized to (108, 52).
    this.accumulatedOffset.offset(dx, dy);
    
    this.host.resizeAnnotation(this.accumulatedOffset.x, this.accumulatedOffset.y, this.handleId);
  }
  
  @Override
  public void reset()
  {
    this.accumulatedOffset.set(Float.NaN, Float.NaN);
  }
}
