/*
 * Checks DrawingHelper's static routines and GradientPalette on small inputs with known answers:
 * the narrowest gap between x values, mapping values to colours, merging two index lists, and
 * building grid indices for a column and row window.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import unnamed.GradientPalette;
import unnamed.IntegerRange;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingHelperTest {

    /**
     * getItemsArray can be longer than the count of values, so only the first size() entries are
     * copied.
     */
    static int[] items(IntegerValues values) {
        return Arrays.copyOf(values.getItemsArray(), values.size());
    }

    @Test
    public void nativesMeasurePointWidthMapColoursAndJoinIndices() {
        // The narrowest gap between neighbours; a repeated x does not count as a gap.
        assertEquals(2f, DrawingHelper.getDataPointWidth(new FloatValues(new float[]{0, 10, 10, 25, 27, 40}), 100f), 0f);
        assertEquals(100f, DrawingHelper.getDataPointWidth(new FloatValues(new float[]{5}), 100f), 0f);

        // Values map onto the palette between min and max, clamped; NaN is transparent.
        final IntegerValues colors = new IntegerValues();
        // With a range of 0 to 10, 0 maps to black and 10 to white; 20 and -5 are clamped to the
        // ends, and NaN yields 0.
        new GradientPalette(Color.BLACK, Color.WHITE).drawPalette(colors, new DoubleValues(new double[]{0, 10, 20, -5, Double.NaN}), 0, 10);
        final int[] c = items(colors);
        assertEquals(Color.BLACK, c[0]);
        assertEquals(Color.WHITE, c[1]);
        assertEquals(Color.WHITE, c[2]);
        assertEquals(Color.BLACK, c[3]);
        assertEquals(0, c[4]);

        final IntegerValues merged = new IntegerValues();
        // The inputs are sorted; the result is their sorted union, with the shared 3 kept once.
        DrawingHelper.mergeIndexLists(new IntegerValues(new int[]{1, 3, 5}), new IntegerValues(new int[]{2, 3, 6, 7}), merged);
        assertArrayEquals(new int[]{1, 2, 3, 5, 6, 7}, items(merged));

        // Columns 1..2 of rows 0..1 in a 4-wide grid; the y window is cut at the data size.
        final IntegerValues indices = new IntegerValues();
        // With a grid width of 4, row 0 gives 1 and 2 and row 1 gives 5 and 6. The y range of 0 to
        // 5 is cut at 2 rows.
        DrawingHelper.updateIndices(indices, new IntegerRange(1, 2), new IntegerRange(0, 5), 4, 2);
        assertArrayEquals(new int[]{1, 2, 5, 6}, items(indices));
        // Columns 4 and 5 lie outside a 4-wide grid, so the reused list ends up empty.
        DrawingHelper.updateIndices(indices, new IntegerRange(4, 5), new IntegerRange(0, 1), 4, 2);
        assertEquals(0, indices.size());
    }
}
