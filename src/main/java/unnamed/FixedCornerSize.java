/*
 * A corner size that ignores the bounds it is given and always returns the fixed size. Equality
 * and hash depend on that size alone.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import com.google.android.material.shape.CornerSize;

public final class FixedCornerSize implements CornerSize {

    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(@NonNull RectF rectF) {
        return size;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FixedCornerSize)) {
            return false;
        }

        FixedCornerSize that = (FixedCornerSize) o;
        return this.size == that.size;
    }

    @Override
    public int hashCode() {
        // Hashes the size boxed in a one-element array.
        return Arrays.hashCode(new Object[]{size});
    }
}
