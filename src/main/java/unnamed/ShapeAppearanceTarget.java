package unnamed;

/**
 * Anything that accepts a ShapeAppearanceConfig to set its shape appearance.
 */
public interface ShapeAppearanceTarget
{
    void setShapeAppearanceModel(ShapeAppearanceConfig shapeAppearanceModel);
}
