/*
 * Unit tests, run without Robolectric, of the numeric scale pieces: the tick spacing calculator,
 * the coordinate calculators that CoordinateCalculatorFactory builds, and NumericTickProvider
 * reading an axis through a service locator. The axis is a proxy whose answers come from a switch
 * on the method name. Its deltas array can be changed between calls, so one provider is updated
 * twice under different settings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * Tick spacing and the value/pixel mapping of linear and logarithmic axis scales.
 */
public class AxisScaleTest {
    @Test
    public void tickSpacingWidensTheRangeToNiceMultiples() {
        // The range is 3 to 47 with 5 and 5: the major delta comes out as 10 and the minor as 2,
        // and the range widens to 0 to 50, the multiples of 10 around it.
        TickSpacingCalculator calculator = new TickSpacingCalculator(3, 47, 5, 5);
        calculator.updateTicks();

        assertEquals(10d, calculator.getMajorTicks().getMajorDelta(), 1e-9);
        assertEquals(2d, calculator.getMajorTicks().getMinorDelta(), 1e-9);
        assertEquals(0d, calculator.range.getMinAsDouble(), 1e-9);
        assertEquals(50d, calculator.range.getMaxAsDouble(), 1e-9);
    }

    @Test
    public void factoryMapsValuesToPixelsAndBack() {
        CoordinateParams params = new CoordinateParams();
        // A 101-pixel viewport gives offsets from 0 to 100, so 0 to 50 maps at two pixels per
        // unit: 50 lands at 100, and pixel 50 maps back to 25.
        params.viewportDimension = 101;
        params.isHorizontalAxis = true;

        DataScale linear = CoordinateCalculatorFactory.createLinearCalculator(params, 0, 50);
        assertFalse(linear.isLogarithmic());
        assertEquals(0f, linear.getRelativeOffset(0), 1e-4f);
        assertEquals(100f, linear.getRelativeOffset(50), 1e-4f);
        assertEquals(25d, linear.getValueAt(50f), 1e-9);

        // Base 10 over 1 to 1000 spans three decades of 100/3 pixels each, and 10 is one decade
        // up.
        DataScale log = CoordinateCalculatorFactory.createLogarithmicCalculator(params, 1, 1000, 10);
        assertTrue(log.isLogarithmic());
        assertEquals(100f / 3, log.getRelativeOffset(10), 1e-3f);
        assertEquals(10d, log.getValueAt(100f / 3), 1e-4);

        params.isHorizontalAxis = false;
        // On a vertical axis the offset counts from the other end, so 10 sits two decades away, at
        // 200/3.
        DataScale vertical = CoordinateCalculatorFactory.createLogarithmicCalculator(params, 1, 1000, 10);
        assertEquals(200f / 3, vertical.getRelativeOffset(10), 1e-3f);
        assertEquals(10d, vertical.getValueAt(200f / 3), 1e-4);

        assertTrue(CoordinateCalculatorFactory.createCategoryCalculator(params, 0, 10).isAutoRange());
    }

    @Test
    public void numericTicksForTheVisibleRange() {
        Object[] deltas = {true, 0, 0};
        Axis2 axis = (Axis2) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Axis2.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getVisibleRange": return new DoubleRange(3d, 47d);
                case "isAutoTicks": return deltas[0];
                case "getMajorDelta": return deltas[1];
                case "getMinorDelta": return deltas[2];
                // Every other call answers 5, so the axis mirrors the 5 and 5 passed to the
                // calculator above.
                default: return 5;
            }
        });
        ServiceLocator services = new ServiceLocator();
        services.register(Axis2.class, axis);
        NumericTickProvider provider = new NumericTickProvider();
        // Attaching gives the provider the services, where it finds the fake under Axis2.
        AttachUtils.attach(services, provider);

        // The visible range is 3 to 47 with auto ticks. The majors are the multiples of 10 inside
        // it, 10 to 40, four in all. The minors fall every 2 from 4 to 46 minus the majors: 22
        // even numbers less 4 majors leaves 18.
        provider.updateTicks();
        DoubleValues majors = provider.getTickValues().majorTicks;
        assertEquals(4, majors.size());
        assertEquals(10d, majors.get(0), 1e-9);
        assertEquals(40d, majors.get(3), 1e-9);
        DoubleValues minors = provider.getTickValues().minorTicks;
        assertEquals(18, minors.size());
        assertEquals(4d, minors.get(0), 1e-9);
        assertEquals(46d, minors.get(17), 1e-9);
        assertFalse(provider.isEvenStart(majors));
        IntegerValues weights = new IntegerValues();
        provider.fillTickWeights(weights, majors);
        // The weights follow the majors' order: the first, 10, gets 0 and the fourth, 40, gets 2.
        assertEquals(0, weights.get(0));
        assertEquals(2, weights.get(3));

        // Manual ticks with a major delta of 10 and a minor delta of 1e-14: the provider then
        // produces no majors at all.
        deltas[0] = false;
        deltas[1] = 10d;
        deltas[2] = 1e-14;
        provider.updateTicks();
        assertEquals(0, provider.getTickValues().majorTicks.size());
    }
}
