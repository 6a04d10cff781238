/*
 * Measures text through a GlyphAtlas at a scale the atlas derives once, at construction. Disposing
 * or closing this measurer disposes the atlas too. Equality and hashing use the derived scale and
 * the atlas.
 */
package unnamed;

import android.graphics.Rect;

public final class ScaledTextMeasurer
        implements TextTarget {
    public final float scale;
    public GlyphAtlas renderer;

    public ScaledTextMeasurer(GlyphAtlas renderer, float scale) {
        this.renderer = renderer;
        this.scale = renderer.scaleFor(scale);
    }

    @Override
    public void measureText(String text, Rect bounds) {
        renderer.measureText(text, scale, bounds);
    }


    @Override
    public void dispose() {
        renderer.dispose();
    }

    @Override
    public void close() {
        dispose();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScaledTextMeasurer that = (ScaledTextMeasurer) o;

        if (Float.compare(that.scale, scale) != 0) return false;
        return renderer.equals(that.renderer);
    }

    @Override
    public int hashCode() {
        // Both 0.0f and -0.0f equal +0.0f under != and hash to 0. equals still tells them apart
        // through Float.compare, and unequal objects sharing a hash is allowed.
        int result = (scale != +0.0f ? Float.floatToIntBits(scale) : 0);
        result = 31 * result + renderer.hashCode();
        return result;
    }
}
