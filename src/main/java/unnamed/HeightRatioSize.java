/*
 * Gives a Material corner size proportional to the height of the shape's bounds; two instances are
 * equal when their stored ratios compare equal with ==.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;
import com.google.android.material.shape.CornerSize;

public final class HeightRatioSize implements CornerSize
{

    public final float ratio;

    public HeightRatioSize(float ratio)
    {
        this.ratio = ratio;
    }

    @Override
    public float getCornerSize(RectF rect)
    {
        // Width plays no part: ratio 0.5 on a 300 by 40 rect gives 20.
        return ratio * rect.height();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (!(o instanceof HeightRatioSize))
        {
            return false;
        }

        HeightRatioSize ratio1 = (HeightRatioSize) o;

        return ratio == ratio1.ratio;
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[]{
                Float.valueOf(ratio)
        });
    }
}
