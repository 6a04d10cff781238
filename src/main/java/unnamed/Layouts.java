/*
 * A holder that cannot be instantiated, for the surface's layout resource id.
 */
package unnamed;

import com.ixvevio.examples.R;

/**
 * The layouts the chart surfaces inflate into themselves.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int SURFACE = R.layout.ixvevio_surface;
}
