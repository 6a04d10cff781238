/*
 * Converts dimension values to whole pixels using the display metrics captured at construction.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DimensionConverter implements ValueToIndexMapper {
    public final DisplayMetrics displayMetrics;

    public DimensionConverter(Context context) {
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public int dpToPx(float dp) {
        return applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    public final int applyDimension(int unit, float value) {
        // Rounds to the nearest pixel; at density 2, 1.3 dp gives 2.6 and so 3 px.
        return Math.round(TypedValue.applyDimension(unit, value, displayMetrics));
    }
}
