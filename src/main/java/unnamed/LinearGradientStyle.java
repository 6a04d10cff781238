/*
 * A fill style that builds a new clamped LinearGradient shader each time it is applied, mapping
 * its fractional start and end points into the given pixel rect. It is always visible and reports
 * its first colour as its colour. It compares by value: the coordinates with Float.compare, and
 * the colour and stop arrays element by element.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.Arrays;

/**
 * Linear gradient brush style. Start and end points are fractions of the target bounds.
 */
public class LinearGradientStyle extends PaintStyle {
    public final float x0;
    public final float y0;
    public final float x1;
    public final float y1;
    public final int[] colors;
    public final float[] stops;

    public LinearGradientStyle(float x0, float y0, float x1, float y1, int startColor, int endColor) {
        // Two colours with stops 0 and 1, so the blend runs across the whole span.
        this(x0, y0, x1, y1, new int[]{startColor, endColor}, new float[]{0f, 1f});
    }

    public LinearGradientStyle(float x0, float y0, float x1, float y1, int[] colors, float[] stops) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        // The arrays are stored by reference, so changing them later changes drawing, equality and
        // the hash.
        this.colors = colors;
        this.stops = stops;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public int getColor() {
        // Needs at least one colour; an empty array throws here.
        return colors[0];
    }

    @Override
    public void applyPaintWithAlpha(Paint paint, float opacity, int left, int top, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        // For example, with x0 0, x1 1, left 10 and width 200, the gradient runs from x 10 to x
        // 210; past the ends, CLAMP repeats the end colours.
        paint.setShader(new LinearGradient(left + x0 * width, top + y0 * height, left + x1 * width, top + y1 * height,
                colors, stops, Shader.TileMode.CLAMP));
        // The opacity sets the paint's alpha, which scales the gradient's colours as they are
        // drawn.
        paint.setAlpha(ColorUtils.toAlpha(opacity));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || LinearGradientStyle.class != o.getClass()) return false;
        LinearGradientStyle that = (LinearGradientStyle) o;
        // Float.compare counts NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the float hashing in hashCode.
        return Float.compare(that.x0, x0) == 0 && Float.compare(that.y0, y0) == 0
                && Float.compare(that.x1, x1) == 0 && Float.compare(that.y1, y1) == 0
                && Arrays.equals(colors, that.colors) && Arrays.equals(stops, that.stops);
    }

    @Override
    public int hashCode() {
        // The four coordinates are hashed together as one float array, then the colours and the
        // stops are mixed in with the usual factor 31.
        int result = Arrays.hashCode(new float[]{x0, y0, x1, y1});
        result = 31 * result + Arrays.hashCode(colors);
        return 31 * result + Arrays.hashCode(stops);
    }
}
