/*
 * Checks that ChartModifierHelper.addModifier adds a modifier of a given class to a surface only
 * once and makes it receive handled events. It also checks that findModifier then finds that
 * modifier by class in the surface's modifier collection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvevio.charting.visuals.IxveVioSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChartModifierHelperTest {

    @Test
    public void addsAModifierOfATypeOnceAndLetsItReceiveHandledEvents() {
        IxveVioSurface surface = new IxveVioSurface(RuntimeEnvironment.getApplication());
        // The surface may start with modifiers of its own, so the count is compared with before
        // rather than with 1.
        int before = surface.getChartModifiers().size();
        ChartModifierHelper.addModifier(ZoomExtentsModifier.class, surface);
        // A second call with the same class adds nothing.
        ChartModifierHelper.addModifier(ZoomExtentsModifier.class, surface);

        assertEquals(before + 1, surface.getChartModifiers().size());
        ChartModifier added = ChartModifierHelper.findModifier(ZoomExtentsModifier.class, surface.getChartModifiers());
        assertTrue(added instanceof ZoomExtentsModifier);
        assertTrue(added.getReceiveHandledEvents());
        // The modifier joins the surface's attached collection, so it is attached too.
        assertTrue(added.isInitialized());
    }
}
