package unnamed;

import com.ixvevio.core.model.IntegerValues;

/**
 * Metadata that gives each point of a 3D series its own colour.
 */
public interface ColorMetadataProvider extends ViewportInfo {
    /**
     * Fills one ARGB colour per point; defaultColor is the series' own colour.
     */
    void fillColorValues(IntegerValues colorValues, int defaultColor);
}
