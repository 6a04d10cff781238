package unnamed;

import com.ixvevio.charting.visuals.renderableSeries.ErrorBarMode;
import com.ixvevio.charting.visuals.renderableSeries.Orientation;
import com.ixvevio.core.model.FloatValues;

/**
 * Pixel coordinates of error bars: each point's centre and the ends of its bar, with the cap
 * width, the direction of the bars and which ends are drawn.
 */
public class ErrorBarModel {
    public final FloatValues xCoords = new FloatValues();
    public final FloatValues yCoords = new FloatValues();
    public final FloatValues highCoords = new FloatValues();
    public final FloatValues lowCoords = new FloatValues();
    public float dataPointWidth;
    public Orientation errorOrientation = Orientation.Vertical;
    public ErrorBarMode errorMode = ErrorBarMode.Both;

    public int getCount() {
        return xCoords.size();
    }
}
