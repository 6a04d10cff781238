/*
 * The pen settings that line and outline drawing reads: stroke width, anti-aliasing and whether
 * the pen is hidden.
 */
package unnamed;

/**
 * A pen: draws outlines and lines with a colour, a stroke width and anti-aliasing.
 */
public interface Brush extends Paint2 {
    boolean isAntiAlias();

    float getStrokeWidth();

    /**
     * True when the pen draws nothing, e.g. for an invisible stroke style.
     */
    boolean isHidden();
}
