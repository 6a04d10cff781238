/*
 * A SplineSet that applies a value to a view; DefaultViewRotator's setProperty does nothing.
 * rotateToward sets the rotation to the spline value at progress plus the angle of (dx, dy) in
 * degrees; dx 0 and dy 1 add 90.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.motion.widget.SplineSet;

public abstract class ViewRotator extends SplineSet {
  public abstract void setProperty(View view, float progress);
  
  public static class DefaultViewRotator extends ViewRotator {
    @Override
    public void setProperty(View view, float progress) {}
    
    public void rotateToward(View view, float progress, double dx, double dy) {
      view.setRotation(get(progress) + (float)Math.toDegrees(Math.atan2(dy, dx)));
    }
  }
}
