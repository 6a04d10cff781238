package unnamed;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Anything that accepts a ShapeAppearanceModel to set its shape appearance.
 */
public interface ShapeAppearanceTarget
{
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
