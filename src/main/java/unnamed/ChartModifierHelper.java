package unnamed;

import com.ixvevio.charting.visuals.IxveVioSurface;

public class ChartModifierHelper {
    public static void addModifier(Class type, IxveVioSurface surface) {
        ModifierList mods = surface.getChartModifiers();
        SurfaceModifier renderableCollection = findModifier(type, mods);
        if (renderableCollection == null) {
            try {
                // Needs an accessible no-argument constructor; on failure nothing is added.
                renderableCollection = (SurfaceModifier) type.newInstance();
                mods.add(renderableCollection);
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Applies to an existing modifier as well as a new one.
        if (renderableCollection instanceof EventReceivingModifier) {
            ((EventReceivingModifier) renderableCollection).setReceiveHandledEvents(true);
        }
    }

    public static SurfaceModifier findModifier(Class type, ModifierList surface) {
        for (SurfaceModifier mod : surface) {
            // Exact class match; subclasses of type are not found.
            if (mod.getClass() == type)
                return mod;
        }
        return null;
    }
}
