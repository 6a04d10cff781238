package unnamed;


import java.util.Arrays;

/**
 * Float y values shifted down by baseOffset, computed from xValues.
 */
public class OffsetFloatSeries extends BufferedValuesSeries {

    public float baseOffset;

    @Override
    public void resizeValues(int size) {
    }

    /**
     * Does nothing unless the pass is valid. The base class is resized here, with the value count
     * as the size.
     */
    public void applyOffset() {
        if (isValid()) {
            final int size = this.getValueCount();
            super.resizeValues(size);
            // xValues is zero-filled only when empty. A non-empty xValues is reused as is.
            if (this.xValues.size() == 0) {
                this.xValues.setSize(size);
                Arrays.fill(this.xValues.getItemsArray(), 0.0);
            }

            this.yValues.setSize(size);
            final float[] offsetValues = this.yValues.getItemsArray();
            yCoordinateCalculator.copyValues(this.xValues.getItemsArray(), offsetValues, size);
            // Example: a computed value of 5.0 with baseOffset 2.0 becomes 3.0.
            for (int i = 0; i < size; i++) {
                offsetValues[i] -= this.baseOffset;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.yValues.disposeItems();
    }

    @Override
    public void clear() {
        super.clear();
        this.yValues.clear();
    }
}
