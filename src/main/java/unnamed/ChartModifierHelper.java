/*
 * Makes sure a chart surface holds a modifier of a given exact class, creating one through its
 * no-arg constructor when none is found, and marks that modifier to receive events that were
 * already handled.
 */
package unnamed;

import com.ixvevio.charting.visuals.IxveVioSurface;

public class ChartModifierHelper {
    public static void addModifier(Class type, IxveVioSurface surface) {
        ChartModifierCollection mods = surface.getChartModifiers();
        ChartModifier renderableCollection = findModifier(type, mods);
        if (renderableCollection == null) {
            try {
                // newInstance needs an accessible no-arg constructor. If creation fails, the stack
                // trace is printed and nothing is added.
                renderableCollection = (ChartModifier) type.newInstance();
                mods.add(renderableCollection);
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // After a failed creation the variable is null, so this check fails and the method ends
        // quietly.
        if (renderableCollection instanceof ChartModifier) {
            ((ChartModifier) renderableCollection).setReceiveHandledEvents(true);
        }
    }

    public static ChartModifier findModifier(Class type, ChartModifierCollection surface) {
        for (ChartModifier mod : surface) {
            // The classes must be identical, so an instance of a subclass of type does not count
            // as a match.
            if (mod.getClass() == type)
                return mod;
        }
        return null;
    }
}
