package unnamed;

import com.ixvevio.charting3d.interop.TSRVector3;

import java.util.Arrays;
import java.util.Locale;

/**
 * Three-float vector backed by the native TSRVector3, with its native library loaded when the
 * class initializes. equals needs the exact same class and equal components under Float.compare,
 * and hashCode combines the components through hash.
 */
public class Vector32 extends TSRVector3 {
    public static int hash(float val) {
        // Both zeros give 0, because -0f != 0f is false; so hash(-0f) is 0, although
        // floatToIntBits(-0f) is not zero.
        return val != 0f ? Float.floatToIntBits(val) : 0;
    }

    static {
        NativeLoader.load();
    }

    public Vector32() {
        this(0.0F, 0.0F, 0.0F);
    }

    public Vector32(float x, float y, float z) {
        super(x, y, z);
    }

    public final float magnitude() {
        return this.mag();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            TSRVector3 that = (TSRVector3) other;
            // Float.compare treats NaN as equal to NaN and tells 0f from -0f, so vectors with
            // opposite-signed zeros are unequal but still hash alike.
            return Float.compare(that.getX(), this.getX()) != 0 ? false : (Float.compare(that.getY(), this.getY()) != 0 ? false : Float.compare(that.getZ(), this.getZ()) == 0);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = hash(this.getX());
        result = 31 * result + hash(this.getY());
        result = 31 * result + hash(this.getZ());
        return result;
    }

    @Override
    public String toString() {
        Locale locale = Locale.getDefault();
        Object[] args = new Object[]{this.getX(), this.getY(), this.getZ()};
        // Uses the default locale, so (1, 2, 3) prints as 1.000000 2.000000 3.000000 in an English
        // locale, while some locales use commas as the decimal separator.
        String formatted = String.format(locale, "%f %f %f", Arrays.copyOf(args, args.length));
        return formatted;
    }
}
