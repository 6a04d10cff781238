/*
 * Combines several surface roles and adds theme and modifier surface access.
 */
package unnamed;

public interface ThemedSurfaceHost extends ChartSurfaceComponent, SurfaceElement, SeriesHost2, SurfaceContract, Styleable,
        Attachable {
    int getTheme();

    ModifierSurface getModifierSurface();
}
