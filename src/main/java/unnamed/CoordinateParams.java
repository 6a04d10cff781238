/*
 * A plain holder with public, mutable fields and no checks or defaults, so whoever fills it sets
 * every field before it is read.
 */
package unnamed;

/**
 * What CoordinateCalculatorFactory needs to build an axis's coordinate calculator: the viewport
 * length in pixels, the axis role and orientation, whether coordinates are flipped, and the pixel
 * offset of the axis.
 */
public final class CoordinateParams {
    public int viewportDimension;
    public boolean isXAxis;
    public boolean isHorizontalAxis;
    public boolean flipCoordinates;
    public int offset;
}
