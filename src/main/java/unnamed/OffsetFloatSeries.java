package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

import java.util.Arrays;

/**
 * Float y values shifted down by baseOffset, computed from xValues.
 */
public class OffsetFloatSeries extends bh1 {

    public final DoubleValues xValues;
    public final FloatValues yValues;
    public float baseOffset;

    public OffsetFloatSeries() {
        this.xValues = new DoubleValues();
        this.yValues = new FloatValues();
    }

    @Override
    public void G7(int size) {
    }

    /**
     * Does nothing unless a() is true. The base class is resized here, with h1() as the size.
     */
    public void applyOffset() {
        if (a()) {
            final int size = this.h1();
            super.G7(size);
            // xValues is zero-filled only when empty. A non-empty xValues is reused as is.
            if (this.xValues.size() == 0) {
                this.xValues.setSize(size);
                Arrays.fill(this.xValues.getItemsArray(), 0.0);
            }

            this.yValues.setSize(size);
            final float[] offsetValues = this.yValues.getItemsArray();
            g.v(this.xValues.getItemsArray(), offsetValues, size);
            // Example: a computed value of 5.0 with baseOffset 2.0 becomes 3.0.
            for (int i = 0; i < size; i++) {
                offsetValues[i] -= this.baseOffset;
            }
        }
    }

    @Override
    public void b() {
        super.b();
        this.yValues.disposeItems();
    }

    @Override
    public void clear() {
        super.clear();
        this.yValues.clear();
    }
}
