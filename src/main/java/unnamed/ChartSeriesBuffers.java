/*
 * Holds four double-valued series columns plus a float copy of each on top of a buffer base class.
 * A resize first lets the base class resize, then sizes each float column and fills it by
 * converting the first newSize doubles through the inherited arrayConverter. dispose and clear
 * both run the base step first and then treat all eight columns alike, resetting lastNaN to NaN.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class ChartSeriesBuffers extends BufferBase {

    public final DoubleValues xValues = new DoubleValues();
    public final DoubleValues yValues = new DoubleValues();
    public final DoubleValues zValues = new DoubleValues();
    public final DoubleValues wValues = new DoubleValues();
    public final FloatValues xFloats = new FloatValues();
    public final FloatValues yFloats = new FloatValues();
    public final FloatValues zFloats = new FloatValues();
    public final FloatValues wFloats = new FloatValues();
    /**
     * Reset to NaN by both dispose and clear; until one of them runs it keeps the float default of
     * 0.
     */
    public float lastNaN;

    @Override
    public void resizeBuffers(int newSize) {
        super.resizeBuffers(newSize);
        // Each float column is sized before its array is fetched, so the conversion writes into
        // storage that holds newSize items. The double columns are read as they are and are not
        // resized here.
        xFloats.setSize(newSize);
        arrayConverter.convert(xValues.getItemsArray(), xFloats.getItemsArray(), newSize);
        yFloats.setSize(newSize);
        arrayConverter.convert(yValues.getItemsArray(), yFloats.getItemsArray(), newSize);
        zFloats.setSize(newSize);
        arrayConverter.convert(zValues.getItemsArray(), zFloats.getItemsArray(), newSize);
        wFloats.setSize(newSize);
        arrayConverter.convert(wValues.getItemsArray(), wFloats.getItemsArray(), newSize);
    }

    @Override
    public void dispose() {
        super.dispose();
        // Releases item storage for the double and float copy of each column in pairs, after the
        // base buffers are disposed.
        xValues.disposeItems();
        xFloats.disposeItems();
        yValues.disposeItems();
        yFloats.disposeItems();
        zValues.disposeItems();
        zFloats.disposeItems();
        wValues.disposeItems();
        wFloats.disposeItems();
        lastNaN = Float.NaN;
    }

    @Override
    public void clear() {
        super.clear();
        // Empties the double and float copy of each column in pairs, after the base class has
        // cleared.
        xValues.clear();
        xFloats.clear();
        yValues.clear();
        yFloats.clear();
        zValues.clear();
        zFloats.clear();
        wValues.clear();
        wFloats.clear();
        lastNaN = Float.NaN;
    }
}
