package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Tick spacing and the value/pixel mapping of linear and logarithmic axis scales.
 */
public class AxisScaleTest {
    @Test
    public void tickSpacingWidensTheRangeToNiceMultiples() {
        TickSpacingCalculator calculator = new TickSpacingCalculator(3, 47, 5, 5);
        calculator.updateTicks();

        assertEquals(10d, calculator.getMajorTicks().getMajorDelta(), 1e-9);
        assertEquals(2d, calculator.getMajorTicks().getMinorDelta(), 1e-9);
        assertEquals(0d, calculator.range.getDelta(), 1e-9);
        assertEquals(50d, calculator.range.getLength(), 1e-9);
    }

    @Test
    public void factoryMapsValuesToPixelsAndBack() {
        CoordinateParams params = new CoordinateParams();
        params.viewportDimension = 101;
        params.isHorizontalAxis = true;

        DataScale linear = CoordinateCalculatorFactory.createLinearCalculator(params, 0, 50);
        assertFalse(linear.isLogarithmic());
        assertEquals(0f, linear.getRelativeOffset(0), 1e-4f);
        assertEquals(100f, linear.getRelativeOffset(50), 1e-4f);
        assertEquals(25d, linear.getValueAt(50f), 1e-9);

        DataScale log = CoordinateCalculatorFactory.createRangeCalculator(params, 1, 1000, 10);
        assertTrue(log.isLogarithmic());
        assertEquals(100f / 3, log.getRelativeOffset(10), 1e-3f);
        assertEquals(10d, log.getValueAt(100f / 3), 1e-4);

        params.isHorizontalAxis = false;
        DataScale vertical = CoordinateCalculatorFactory.createRangeCalculator(params, 1, 1000, 10);
        assertEquals(200f / 3, vertical.getRelativeOffset(10), 1e-3f);
        assertEquals(10d, vertical.getValueAt(200f / 3), 1e-4);

        assertTrue(CoordinateCalculatorFactory.createCategoryCalculator(params, 0, 10).isAutoRange());
    }
}
