/*
 * Configures a Pixel-type marker modifier whose size starts at zero.
 */
package unnamed;

public class PixelSeriesConfig extends AnimatedModifierBase {
    public PixelSeriesConfig() {
        super(MarkerType.Pixel);
        setSize(0F);
    }
}
