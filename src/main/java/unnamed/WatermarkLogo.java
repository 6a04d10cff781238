/*
 * Builds a new oval drawable on each call, filled with COLOR and sized SIZE by SIZE at the origin.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * The logo shown with the licence watermark: a plain placeholder shape in the lower right corner
 * of the overlay, which sizes it from the bounds the overlay gives.
 */
public final class WatermarkLogo {
    public static final int SIZE = 48;
    public static final int COLOR = 0x80FF7D7D;

    public static Drawable createDrawable() {
        final GradientDrawable logo = new GradientDrawable();
        logo.setShape(GradientDrawable.OVAL);
        logo.setColor(COLOR);
        // These are only the starting bounds; whoever places it in a corner sets the bounds again.
        logo.setBounds(0, 0, SIZE, SIZE);
        return logo;
    }
}
