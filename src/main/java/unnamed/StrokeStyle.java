/*
 * Holds immutable stroke settings and applies them to an Android Paint. The settings are
 * antialiasing, width and an optional dash pattern, while the colour comes from the subclass. A
 * stroke counts as visible only when its width is positive. equals and hashCode look at the class
 * and these three fields, not at the colour.
 */
package unnamed;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import java.util.Arrays;

public abstract class StrokeStyle extends BaseToggle
{
    public final boolean antiAlias;
    public final float strokeWidth;
    public final float[] dashIntervals;

    public StrokeStyle(boolean antiAlias, float strokeWidth, float[] dashIntervals)
    {
        this.antiAlias = antiAlias;
        this.strokeWidth = strokeWidth;
        // The array is kept by reference, so changing it later changes both the dashes and the
        // equality result.
        this.dashIntervals = dashIntervals;
    }

    @Override
    public boolean isVisible()
    {
        return strokeWidth > 0;
    }

    public abstract int getColor();

    public final void applyStroke(Paint paint)
    {
        // This is applyStrokeWithAlpha at full alpha 1.
        applyStrokeWithAlpha(paint, 1f);
    }

    public final void applyStrokeWithAlpha(Paint paint, float alpha)
    {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ColorUtils.withAlpha(getColor(), alpha));
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(antiAlias);
        paint.setStrokeCap(Paint.Cap.BUTT);
        if (dashIntervals != null)
            paint.setPathEffect(new DashPathEffect(dashIntervals, 0));
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        StrokeStyle that = (StrokeStyle) o;

        // Float.compare treats NaN as equal to NaN and tells 0.0 and -0.0 apart.
        return antiAlias == that.antiAlias
                && Float.compare(that.strokeWidth, strokeWidth) == 0
                && Arrays.equals(dashIntervals, that.dashIntervals);
    }

    @Override
    public int hashCode()
    {
        int result = antiAlias ? 1 : 0;
        // != compares numerically, so both 0.0 and -0.0 hash to 0. Objects that are equal still
        // always hash alike.
        result = 31 * result + (strokeWidth != +0.0f ? Float.floatToIntBits(strokeWidth) : 0);
        result = 31 * result + (dashIntervals != null ? Arrays.hashCode(dashIntervals) : 0);
        return result;
    }
}
