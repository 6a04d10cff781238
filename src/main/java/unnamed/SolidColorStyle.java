/*
 * Holds one color, made from a solid brush's color with an opacity applied. It has nothing to
 * release, and equality and hash code depend on that color alone.
 */
package unnamed;

public class SolidColorStyle
        extends ResourceBase
        implements ColorSource {

    public final int color;

    //#region Initialization

    public SolidColorStyle(SolidColorFill brush, float opacity) {
        color = ColorUtils.withAlpha(brush.color, opacity);
    }

//#endregion

    //#region ICustomFill Overrides

    @Override
    public void dispose() {
        //empty
    }

    @Override
    public final int getColor() {
        return color;
    }

    //#endregion

    //#region Object Overrides

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // The exact class is compared, so a subclass instance never equals a SolidColorStyle, even
        // with the same color.
        if (obj == null || SolidColorStyle.class != obj.getClass()) return false;

        return color == ((SolidColorStyle) obj).color;
    }

    @Override
    public int hashCode() {
        return color;
    }

    //#endregion
}
