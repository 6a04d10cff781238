package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ixvevio.charting.numerics.coordinateCalculators.DoubleCoordinateCalculator;
import com.ixvevio.core.model.FloatValues;

import org.junit.Test;

import java.util.Arrays;

public class FloatSeriesAnimationTest {

    static final class Target extends LockableFlag implements AnimatableSeries {
        final FloatValues values = new FloatValues(new float[]{110f, 120f, 130f, 140f});
        final DataScale scale = new DoubleCoordinateCalculator(101, 0, 100, false, true, false, 0);

        @Override
        public int getSize() {
            return values.size();
        }

        @Override
        public DataScale getValueCalculator() {
            return scale;
        }
    }

    /** A wave over one buffer: points start 0.2 of progress apart and take 0.2 to arrive. */
    static final class Wave extends FloatSeriesAnimation<Target> {
        final FloatValues saved = new FloatValues();

        Wave() {
            super(Target.class, 50, 0.2f);
        }

        @Override
        public void onValuesChanged() {
            AnimationUtils2.fill(target.values, getCurrentValue());
        }

        @Override
        public void saveValues() {
            AnimationUtils2.copy(saved, target.values);
        }

        @Override
        public void updateValues() {
            blendTo(target.values);
        }

        @Override
        public void restoreValues() {
            AnimationUtils2.copy(target.values, saved);
        }

        @Override
        public void applyValue(float value) {
            blendValues(value, target.values, saved);
        }
    }

    private static float[] items(Target target) {
        return Arrays.copyOf(target.values.getItemsArray(), target.values.size());
    }

    @Test
    public void waveMovesPointsFromTheBaselineByProgress() {
        Target target = new Target();
        target.invalidate();
        Wave wave = new Wave();
        wave.onDataUpdated(target);
        float base = target.scale.getRelativeOffset(50);
        assertEquals(base, wave.getCurrentValue(), 0f);

        // Started, then moved on in steps: at 0.3 the first point is home, the second half way.
        wave.setStartValue(0f);
        assertArrayEquals(new float[]{base, base, base, base}, items(target), 1e-4f);
        wave.setProgress(0.1f);
        wave.setProgress(0.3f);
        float[] expected = {110f, base + (120f - base) * 0.5f, base, base};
        assertArrayEquals(expected, items(target), 1e-4f);

        // Fresh data mid-animation is brought to the same progress at once.
        Target fresh = new Target();
        fresh.invalidate();
        wave.onDataUpdated(fresh);
        assertArrayEquals(expected, items(fresh), 1e-4f);

        // The end writes the saved values back.
        wave.setProgress(1f);
        assertArrayEquals(new float[]{110f, 120f, 130f, 140f}, items(fresh), 1e-4f);
        wave.onAnimationEnd();
        assertArrayEquals(new float[]{110f, 120f, 130f, 140f}, items(fresh), 0f);
    }
}
