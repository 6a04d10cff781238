/*
 * Holds a tint colour list and a blend mode, each with a flag telling whether it was set; clear
 * resets all four fields.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class TintInfo {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintMode;
    public boolean hasTint;

    public void clear() {
        this.tintList = null;
        this.hasTintMode = false;
        this.tintMode = null;
        this.hasTint = false;
    }
}
