/*
 * A ColorSource that draws from a GL texture with a wrap mode and an alpha. It holds a reference
 * on the texture from construction until dispose. It reports transparency whenever alpha is below
 * 1.
 */
package unnamed;

public final class TextureBrush extends BitmapBase implements ColorSource {

    public final float alpha;
    public final boolean hasTransparency;
    public final GlTexture textureSource;
    public final ModifierScope wrapMode;

    public TextureBrush(GlTexture textureSource, ModifierScope wrapMode, float alpha) {
        this.textureSource = textureSource;
        this.textureSource.incrementRefCount();

        this.wrapMode = wrapMode;
        this.alpha = alpha;
        hasTransparency = this.alpha < 1f;
    }

    @Override
    public final int getColor() {
        // Always throws, so callers must not ask a TextureBrush for a plain color.
        throw new UnsupportedOperationException("TextureBrush doesn't have color code");
    }

    @Override
    public void dispose() {
        textureSource.decrementRefCount();
        textureSource.dispose();
    }

    public final boolean isTransparent() {
        return hasTransparency;
    }
}
