/*
 * Pen that pairs a stroke style with a texture brush. Its colour takes the texture's alpha, its
 * visibility follows the style, and disposing the pen also disposes the texture, which the pen
 * therefore owns.
 */
package unnamed;

/**
 * OpenGL pen that draws its strokes with a texture (gradient or bitmap) brush.
 */
public final class SolidBrush extends GradientBase {
    public final StrokeStyle style;
    public final TextureBrush texture;

    public SolidBrush(StrokeStyle style, TextureBrush texture) {
        super(style);
        this.style = style;
        this.texture = texture;
    }

    @Override
    public int getColor() {
        return ColorUtils.withAlpha(style.getColor(), texture.alpha);
    }

    @Override
    public boolean isHidden() {
        return !style.isVisible();
    }

    @Override
    public void dispose() {
        super.dispose();
        texture.dispose();
    }
}
