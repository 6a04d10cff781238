/*
 * Stroke style that carries its own colour. It counts as visible only when the base style is
 * visible and the colour's alpha is above zero. Equality and hash code extend the base ones with
 * the colour.
 */
package unnamed;

public class FillStyle extends StrokeStyle {
    public static final FillStyle DEFAULT = new FillStyle(-16777216, false, 1.0f, null);
    public final int color;

    public FillStyle(int color, boolean aa, float thickness, float[] dashes) {
        super(aa, thickness, dashes);
        this.color = color;
    }

    @Override // unnamed.StrokeStyle
    public boolean isVisible() {
        return super.isVisible() && ColorUtils.getAlpha(this.color) > 0;
    }

    @Override // unnamed.StrokeStyle
    public int getColor() {
        return this.color;
    }

    @Override // unnamed.StrokeStyle
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, not instanceof, so a subclass never equals a plain FillStyle and
        // equals stays symmetric.
        if (o == null || FillStyle.class != o.getClass() || !super.equals(o)) {
            return false;
        }
        FillStyle fillStyle = (FillStyle) o;
        return this.color == fillStyle.color;
    }

    @Override // unnamed.StrokeStyle
    public int hashCode() {
        return (super.hashCode() * 31) + this.color;
    }
}
