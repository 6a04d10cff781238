/*
 * Checks the ChartFactoryKt helpers against Android's own unit conversions. Axis text styles get
 * the given ARGB colour, with 12 sp labels and 18 sp titles. Stroke widths are converted from dp.
 * Long colour values become int colours for brushes and paints.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChartFactoryKtTest {

    /**
     * Uses the system display metrics, so the expected sizes follow whatever density the run uses.
     */
    private static float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().getDisplayMetrics());
    }

    @Test
    public void helpersBuildBrushesStrokesAndAxisTextStyles() {
        DoubleNumericAxis axis = new DoubleNumericAxis(RuntimeEnvironment.getApplication());
        // As a long, 0xFF00FF00 is opaque green, so it must equal the int Color.GREEN once
        // converted.
        ChartFactoryKt.applyTextStyles(axis, 0xFF00FF00L);
        assertEquals(Color.GREEN, axis.getLabelStyle().textColor);
        assertEquals(sp(12), axis.getLabelStyle().size, 0.01f);
        assertEquals(Color.GREEN, axis.getTitleStyle().textColor);
        assertEquals(sp(18), axis.getTitleStyle().size, 0.01f);

        // Stroke thicknesses are in dp; mask bit 2 asks for the 1 dp default.
        assertEquals(ChartFactoryKt.dpToPx(2), ChartFactoryKt.createStroke(Color.RED, 2f).strokeWidth, 0.01f);
        assertEquals(ChartFactoryKt.dpToPx(1), ChartFactoryKt.createStroke(Color.RED, 5f, 2, null).strokeWidth, 0.01f);
        // The colours come out in argument order: blue first, then red.
        assertArrayEquals(new int[]{Color.BLUE, Color.RED}, ChartFactoryKt.createFillBrush(0xFF0000FFL, 0xFFFF0000L).colors);
        assertEquals(Color.BLUE, ChartFactoryKt.createSolidPaintFromLong(0xFF0000FFL).getColor());
    }
}
