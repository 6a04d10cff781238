package unnamed;

import android.view.View;

public abstract class ViewRotator extends RotationBase {
  public abstract void applyProgress(View view, float progress);
  
  public static class DefaultViewRotator extends ViewRotator {
    @Override
    public void applyProgress(View view, float progress) {}
    
    /**
     * Points the view along the (dx, dy) direction in degrees, then adds the progress-based angle
     * offset.
     */
    public void rotateToward(View view, float progress, double dx, double dy) {
      view.setRotation(getAngleOffset(progress) + (float)Math.toDegrees(Math.atan2(dy, dx)));
    }
  }
}
