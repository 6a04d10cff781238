/*
 * Marker helper that reports itself disabled and whose offset keeps only the X offset, with Y set
 * to zero.
 */
package unnamed;

import android.graphics.PointF;

public class MarkerHelper {
    public boolean isEnabled() {
        return false;
    }

    public void applyOffset(float xOffset, float yOffset, float pointSize, PointF returnValue) {
        returnValue.set(xOffset, 0f);
    }
}
