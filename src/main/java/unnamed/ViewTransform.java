package unnamed;

import android.view.View;
import androidx.constraintlayout.motion.widget.KeyCycleOscillator;

/**
 * Adds a step that sets a view property from the oscillator. The rotation variant leaves that step
 * empty and instead rotates by the oscillator value plus a direction angle.
 */
public abstract class ViewTransform extends KeyCycleOscillator {

    public abstract void setProperty(View view, float progress);

    public static class RotationTransform extends ViewTransform {
        @Override
        public void setProperty(View view, float progress) {
        }

        public void applyRotation(View view, float progress, double x, double y) {
            float degrees = get(progress);
            // atan2(y, x) gives the direction angle. Example: x 0 and y 1 add 90 degrees.
            float deltaDeg = (float) Math.toDegrees(Math.atan2(y, x));
            view.setRotation(degrees + deltaDeg);
        }
    }

}
