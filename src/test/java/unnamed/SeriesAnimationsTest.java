/*
 * Checks two series animations on a hand-built line pass. FloatValuesSeries moves each y
 * coordinate between the y scale's offset for zero and its home position in proportion to
 * progress. SeriesAnimation cuts the line short by its drawn length. Each animation is given a
 * pass through onDataUpdated before its start value or progress is set, and onAnimationEnd puts
 * every coordinate back where invalidate placed it.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ixvevio.charting.numerics.coordinateCalculators.DoubleCoordinateCalculator;

import org.junit.Test;

import java.util.Arrays;

public class SeriesAnimationsTest {

    /** A line pass of four points on 101x101 pixels showing 0..100 on both axes. */
    private static SelectableState linePass(double... y) {
        SelectableState pass = new SelectableState();
        for (int i = 0; i < y.length; i++) {
            // The x values 0, 30, 60 and 90 all lie inside the 0..100 range of the x scale.
            pass.xValues.add(i * 30);
            pass.yValues.add(y[i]);
        }
        pass.setScales(new DoubleCoordinateCalculator(101, 0, 100, true, false, false, 0),
                new DoubleCoordinateCalculator(101, 0, 100, false, true, false, 0), null);
        // Fills the coordinate lists that ys and both animations read, so it must follow
        // setScales.
        pass.invalidate(true, false);
        return pass;
    }

    private static float[] ys(SelectableState pass) {
        // The copy is cut to size() because the items array can have more slots than the list
        // holds.
        return Arrays.copyOf(pass.yCoordinates.getItemsArray(), pass.yCoordinates.size());
    }

    @Test
    public void scaleMovesCoordinatesFromTheBaseByProgress() {
        SelectableState pass = linePass(10, 40, 70, 100);
        float[] home = ys(pass);
        FloatValuesSeries<SelectableState> scale = new FloatValuesSeries<>(SelectableState.class, 0);
        scale.onDataUpdated(pass);
        // This is the pixel offset of value 0, which every animated y coordinate is measured from.
        float base = pass.getYScale().getRelativeOffset(0);

        scale.setStartValue(0f);
        scale.setProgress(0.25f);
        // Progress is absolute, not added up: after 0.25 and then 0.5 the pass sits at 0.5.
        scale.setProgress(0.5f);
        float[] half = new float[home.length];
        for (int i = 0; i < home.length; i++) {
            // Each point lies half way from the base to home; with base 100 and home 60 the
            // expected value is 80.
            half[i] = base + (home[i] - base) * 0.5f;
        }
        assertArrayEquals(half, ys(pass), 1e-3f);

        // A fresh pass mid-animation is brought to the same progress; the end puts it home.
        SelectableState fresh = linePass(10, 40, 70, 100);
        // A pass that arrives mid-animation is scaled to the current progress at once.
        scale.onDataUpdated(fresh);
        assertArrayEquals(half, ys(fresh), 1e-3f);
        scale.onAnimationEnd();
        // A tolerance of zero checks that the end restores the exact home values, with no drift
        // left by interpolation.
        assertArrayEquals(home, ys(fresh), 0f);
    }

    @Test
    public void sweepRevealsTheLineByLength() {
        // Three segments of equal length: at 0.5 the line ends half way along the second.
        SelectableState pass = linePass(0, 30, 60, 90);
        // The x coordinates are copied before the sweep shortens the lists.
        float[] xs = Arrays.copyOf(pass.xCoordinates.getItemsArray(), 4);
        float[] home = ys(pass);
        SeriesAnimation<SelectableState> sweep = new SeriesAnimation<>(SelectableState.class);
        sweep.onDataUpdated(pass);
        sweep.setStartValue(0.5f);
        // Both axes map 100 units onto 101 pixels, and each step is 30 units on each axis, so the
        // three segments have equal length L. Half of 3L covers the whole first segment and half
        // of the second. That leaves points 0 and 1 plus one interpolated end point.
        assertEquals(3, pass.xCoordinates.size());
        assertEquals((xs[1] + xs[2]) / 2, pass.xCoordinates.get(2), 1e-3f);
        assertEquals((home[1] + home[2]) / 2, pass.yCoordinates.get(2), 1e-3f);

        sweep.setProgress(1f);
        sweep.onAnimationEnd();
        // Full progress followed by the end restores all four original points.
        assertArrayEquals(home, ys(pass), 0f);
    }
}
