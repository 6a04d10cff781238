/*
 * Computes the pen's colour and hidden flag once, in the constructor, so later changes to the
 * style object do not reach an existing pen; getColor and isHidden return those fields.
 */
package unnamed;

/**
 * OpenGL pen of a solid stroke style: its colour with the opacity folded in, and the dash pattern
 * texture of GradientBase.
 */
public final class PatternBrush extends GradientBase {
    public final int color;
    public final boolean hidden;

    public PatternBrush(FillStyle style, float opacity) {
        super(style);
        color = ColorUtils.withAlpha(style.color, opacity);
        hidden = !style.isVisible();
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }
}
