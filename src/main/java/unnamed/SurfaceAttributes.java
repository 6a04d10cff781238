/*
 * Names the styleable array and its surfaceType index for reading with obtainStyledAttributes.
 */
package unnamed;

import com.ixvevio.examples.R;

/**
 * The style attributes of a 2D chart surface (declare-styleable IxveVioSurface).
 */
public final class SurfaceAttributes {
    private SurfaceAttributes() {
    }

    public static final int[] ATTRIBUTES = R.styleable.IxveVioSurface;
    public static final int SURFACE_TYPE = R.styleable.IxveVioSurface_surfaceType;
}
