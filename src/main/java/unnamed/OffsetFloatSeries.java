package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

import java.util.Arrays;

/**
 * Render pass data of a stacked series: the column pass whose y values are the tops of the stack,
 * with the stack's bottom values (baseValues) and their pixel coordinates (baseCoordinates) shifted
 * down by baseOffset.
 */
public class OffsetFloatSeries extends ScaledRenderPassData {

    public final DoubleValues baseValues;
    public final FloatValues baseCoordinates;
    public float baseOffset;
    /**
     * The flags the stacked mountain (ChartRenderSurface) sets each pass and draws with.
     */
    public boolean animated;
    public boolean suppressAnimation;

    public OffsetFloatSeries() {
        this.baseValues = new DoubleValues();
        this.baseCoordinates = new FloatValues();
    }

    /**
     * Does nothing unless the pass is valid. The tops (y values) and the bottoms are converted to
     * pixel coordinates by the y coordinate calculator, for as many points as there are x values.
     */
    public void applyOffset() {
        if (isValid()) {
            final int size = this.xValues.size();
            this.yCoordinates.setSize(size);
            yCoordinateCalculator.copyValues(this.yValues.getItemsArray(), this.yCoordinates.getItemsArray(), size);
            // baseValues is zero-filled only when empty. A non-empty baseValues is reused as is.
            if (this.baseValues.size() == 0) {
                this.baseValues.setSize(size);
                Arrays.fill(this.baseValues.getItemsArray(), 0.0);
            }

            this.baseCoordinates.setSize(size);
            final float[] offsetValues = this.baseCoordinates.getItemsArray();
            yCoordinateCalculator.copyValues(this.baseValues.getItemsArray(), offsetValues, size);
            // Example: a computed value of 5.0 with baseOffset 2.0 becomes 3.0.
            for (int i = 0; i < size; i++) {
                offsetValues[i] -= this.baseOffset;
            }
        }
    }

    /**
     * Freshly resampled values stand on zero until a stacked group stacks them, so a stacked
     * series on its own draws from zero.
     */
    @Override
    public void invalidate(boolean dirty, boolean autoScaleFlag) {
        super.invalidate(dirty, autoScaleFlag);
        this.baseValues.clear();
        applyOffset();
    }

    @Override
    public void clear() {
        super.clear();
        this.baseCoordinates.clear();
    }
}
