package unnamed;

import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Metadata that gives each point of a 3D series its own colour and scale.
 */
public interface ScaleMetadataProvider extends ViewportInfo {
    /**
     * Fills one ARGB colour and one scale per point; defaultColor and defaultScale are the series'
     * own.
     */
    void fillValues(IntegerValues colorValues, FloatValues scaleValues, int defaultColor, float defaultScale);
}
