/*
 * Tests the spline band render pass and four of its animations directly on a FloatValuesSeries3,
 * without a view. bandPass fills x, y and y1 values, sets 101-pixel scales over 0..100 and
 * invalidates the pass. That computes the pixel coordinates and the control point arrays of both
 * curves: the firstFloats arrays follow the y curve and the secondFloats arrays the y1 curve, as
 * the assertions compare them. Each animation gets the pass through onDataUpdated; setStartValue
 * and setProgress then rewrite the pass's arrays in place, and onAnimationEnd must leave the
 * original coordinates. Snapshots taken with of before animating are the reference values.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ixvevio.charting.numerics.coordinateCalculators.DoubleCoordinateCalculator;
import com.ixvevio.core.model.FloatValues;

import org.junit.Test;

import java.util.Arrays;

/**
 * The spline band render pass (FloatValuesSeries3 with PointSeriesFactory) and the animations of
 * its arrays, run on the pass as the series hands it to them.
 */
public class SplineBandAnimationsTest {

    /** A band of four points on 101x101 pixels showing 0..100 on both axes. */
    private static FloatValuesSeries3 bandPass(double[] y, double[] y1) {
        FloatValuesSeries3 pass = new FloatValuesSeries3(new PointSeriesFactory());
        for (int i = 0; i < y.length; i++) {
            // x values 0, 30, 60, 90 are evenly spaced, so every segment has the same pixel width.
            pass.xValues.add(i * 30);
            pass.yValues.add(y[i]);
            pass.y1Values.add(y1[i]);
        }
        pass.setScales(new DoubleCoordinateCalculator(101, 0, 100, true, false, false, 0),
                new DoubleCoordinateCalculator(101, 0, 100, false, true, false, 0), null);
        // The pixel coordinates and control arrays that the tests read exist only after this call.
        pass.invalidate(true, false);
        return pass;
    }

    private static float[] of(FloatValues values) {
        // Cut to size, so comparisons see only the stored items, and copied, so that later
        // in-place changes by an animation leave the snapshot alone.
        return Arrays.copyOf(values.getItemsArray(), values.size());
    }

    @Test
    public void controlPointsFollowTheNeighboursSlopes() {
        // On a straight line the controls sit at a third and two thirds of each segment.
        FloatValuesSeries3 pass = bandPass(new double[]{0, 30, 60, 90}, new double[]{90, 60, 90, 60});
        float x0 = pass.xCoordinates.get(0), x1 = pass.xCoordinates.get(1);
        // The first control x lies a sixth of the segment from x0; with x0 = 0 and x1 = 30 pixels
        // it would be at 5.
        assertEquals(x0 + (x1 - x0) / 6f, pass.firstFloatsA.get(0), 1e-3f);
        float y1 = pass.yCoordinates.get(1), y2 = pass.yCoordinates.get(2);
        // y 0, 30, 60, 90 lies on a straight line, so the second segment's controls sit at one
        // third and two thirds of its height.
        assertEquals(y1 + (y2 - y1) / 3f, pass.firstFloatsB.get(1), 1e-3f);
        assertEquals(y2 - (y2 - y1) / 3f, pass.firstFloatsD.get(1), 1e-3f);
        // On the zigzag second curve the inner points' tangents are flat.
        assertEquals(pass.y1Coordinates.get(1), pass.secondFloatsB.get(1), 1e-3f);
        assertEquals(pass.y1Coordinates.get(1), pass.secondFloatsD.get(0), 1e-3f);
    }

    @Test
    public void sweepGrowsBothCurvesAlongTheirSegments() {
        FloatValuesSeries3 pass = bandPass(new double[]{0, 30, 60, 90}, new double[]{10, 40, 70, 100});
        float[] xs = of(pass.xCoordinates), ys = of(pass.yCoordinates), y1s = of(pass.y1Coordinates);
        LineAnimationRenderer<FloatValuesSeries3> sweep = new LineAnimationRenderer<>(FloatValuesSeries3.class);
        sweep.onDataUpdated(pass);
        // Three equal segments have a total length of 3; half of it is 1.5, which ends midway
        // along segment 1→2. Only the points 0, 1 and that new end remain.
        sweep.setStartValue(0.5f);
        // Three equal straight segments: half way the band ends half way along the second.
        assertEquals(3, pass.xCoordinates.size());
        assertEquals((xs[1] + xs[2]) / 2, pass.xCoordinates.get(2), 1e-2f);
        assertEquals((ys[1] + ys[2]) / 2, pass.yCoordinates.get(2), 1e-2f);
        assertEquals((y1s[1] + y1s[2]) / 2, pass.y1Coordinates.get(2), 1e-2f);
        // One control entry per segment remains: two of them at half way.
        assertEquals(2, pass.firstFloatsA.size());

        sweep.setProgress(1f);
        // After full progress and the end, the arrays must match the snapshots exactly (a delta of
        // 0).
        sweep.onAnimationEnd();
        assertArrayEquals(xs, of(pass.xCoordinates), 0f);
        assertArrayEquals(y1s, of(pass.y1Coordinates), 0f);
    }

    @Test
    public void translateMovesTheYArraysAndFactorTheXArrays() {
        FloatValuesSeries3 pass = bandPass(new double[]{0, 30, 60, 90}, new double[]{10, 40, 70, 100});
        float[] ys = of(pass.yCoordinates), c2y = of(pass.secondFloatsD), xs = of(pass.xCoordinates),
                c1x = of(pass.firstFloatsA);
        // At half progress the assertions expect a shift of 20, half of the 40 given here.
        SeriesAnimation3D<FloatValuesSeries3> translate = new SeriesAnimation3D<>(FloatValuesSeries3.class, 40);
        translate.onDataUpdated(pass);
        translate.setStartValue(0f);
        translate.setProgress(0.5f);
        assertEquals(ys[2] - 20, pass.yCoordinates.get(2), 1e-3f);
        assertEquals(c2y[1] - 20, pass.secondFloatsD.get(1), 1e-3f);
        // This animation moves only y arrays, such as the y coordinates and secondFloatsD; the x
        // coordinates stay as they were.
        assertArrayEquals(xs, of(pass.xCoordinates), 0f);
        translate.onAnimationEnd();

        // At 0.25 the x arrays sit 30 to the right, that is 40 × (1 - 0.25), and at the end they
        // are back at the snapshot; the y arrays stay as they were.
        FloatValuesAnimator<FloatValuesSeries3> factor = new FloatValuesAnimator<>(FloatValuesSeries3.class, 40);
        factor.onDataUpdated(pass);
        factor.setStartValue(0f);
        factor.setProgress(0.25f);
        assertEquals(xs[2] + 30, pass.xCoordinates.get(2), 1e-3f);
        assertEquals(c1x[1] + 30, pass.firstFloatsA.get(1), 1e-3f);
        assertArrayEquals(ys, of(pass.yCoordinates), 0f);
        // A fresh pass mid-animation is brought to the same progress.
        FloatValuesSeries3 fresh = bandPass(new double[]{0, 30, 60, 90}, new double[]{10, 40, 70, 100});
        // A pass handed over mid-animation gets the current offset at once, with no further
        // setProgress.
        factor.onDataUpdated(fresh);
        assertEquals(xs[2] + 30, fresh.xCoordinates.get(2), 1e-3f);
        factor.onAnimationEnd();
        assertArrayEquals(xs, of(fresh.xCoordinates), 0f);
    }

    @Test
    public void waveStaggersThePointsOfBothCurves() {
        FloatValuesSeries3 pass = bandPass(new double[]{20, 40, 60, 80}, new double[]{10, 30, 50, 70});
        float[] ys = of(pass.yCoordinates), y1s = of(pass.y1Coordinates);
        // Each point takes half the animation; the four start at 0, 1/8, 2/8 and 3/8 of it.
        SeriesAnimator<FloatValuesSeries3> wave = new SeriesAnimator<>(FloatValuesSeries3.class, 0, 0.5f);
        wave.onDataUpdated(pass);
        // The y pixel of value 0, from which every point grows.
        float zero = pass.getYScale().getRelativeOffset(0);
        wave.setStartValue(0f);
        wave.setProgress(0.25f);
        // Point 0 runs from 0 to 0.5, so at 0.25 it is half way from zero. Point 1 runs from 1/8
        // to 5/8, so at 0.25 it is a quarter of the way. Point 3 only starts at 3/8, so it and its
        // control are still at zero.
        assertEquals(zero + (ys[0] - zero) / 2, pass.yCoordinates.get(0), 1e-3f);
        assertEquals(zero + (y1s[1] - zero) / 4, pass.y1Coordinates.get(1), 1e-3f);
        assertEquals(zero, pass.yCoordinates.get(3), 1e-3f);
        assertEquals(zero, pass.secondFloatsB.get(3), 1e-3f);

        wave.setProgress(1f);
        // The last point ends at 3/8 + 1/2 = 7/8, so at progress 1 every point is back at its
        // snapshot.
        assertArrayEquals(ys, of(pass.yCoordinates), 1e-3f);
        assertArrayEquals(y1s, of(pass.y1Coordinates), 1e-3f);
    }
}
