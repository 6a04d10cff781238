/*
 * A paint style that fills with an elliptical radial gradient whose focus and radii are fractions
 * of the target rectangle. applyPaintWithAlpha converts them to pixels on each call. It builds a
 * circular gradient of radius radiusX, squashes it along y with the reused matrix, then sets the
 * shader and alpha on the paint. equals and hashCode compare by value, including the contents of
 * the colour and position arrays.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.Arrays;

public class RadialGradientStyle extends PaintStyle {
    public final int[] colors;
    public final float focusX;
    public final float focusY;
    public final float[] positions;
    public final float radiusX;
    public final float radiusY;
    public final Matrix matrix = new Matrix();

    public RadialGradientStyle(float focusX, float focusY, float radiusX, float radiusY, int startColor, int endColor) {
        // A two-stop gradient: startColor at the centre, endColor at the radius.
        this(focusX, focusY, radiusX, radiusY, new int[]{startColor, endColor}, new float[]{0.0f, 1.0f});
    }

    public RadialGradientStyle(float focusX, float focusY, float radiusX, float radiusY, int[] colors, float[] positions) {
        this.focusX = focusX;
        this.focusY = focusY;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        // The arrays are stored by reference, so later changes by the caller affect both drawing
        // and equality.
        this.colors = colors;
        this.positions = positions;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public int getColor() {
        // The first stop stands for the style's colour; an empty colors array throws here.
        return this.colors[0];
    }

    @Override
    public void applyPaintWithAlpha(Paint paint, float opacity, int left, int top, int width, int height) {
        // For example, left 10, width 200 and focusX 0.5 give centerX 110. radiusX 0.5 and radiusY
        // 0.25 with height 100 give radii 100 and 25, so the y scale of 0.25 flattens the circle
        // into an ellipse.
        float centerX = left + (this.focusX * width);
        float centerY = top + (this.focusY * height);
        float pixelRadiusX = this.radiusX * width;
        float pixelRadiusY = this.radiusY * height;
        // RadialGradient rejects a radius of zero or less and colour and position arrays of
        // different lengths, so a zero width or mismatched arrays throw here.
        RadialGradient radialGradient = new RadialGradient(centerX, centerY, pixelRadiusX, this.colors, this.positions, Shader.TileMode.CLAMP);
        // setScale replaces the whole matrix, so the reused field carries nothing over from the
        // last call; the pivot keeps the centre in place.
        this.matrix.setScale(1.0f, pixelRadiusY / pixelRadiusX, centerX, centerY);
        radialGradient.setLocalMatrix(this.matrix);
        paint.setShader(radialGradient);
        paint.setAlpha(ColorUtils.toAlpha(opacity));
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || RadialGradientStyle.class != o.getClass()) {
            return false;
        }
        RadialGradientStyle radialGradientStyle = (RadialGradientStyle) o;
        return Float.compare(radialGradientStyle.focusX, this.focusX) == 0 && Float.compare(radialGradientStyle.focusY, this.focusY) == 0 && Float.compare(radialGradientStyle.radiusX, this.radiusX) == 0 && Float.compare(radialGradientStyle.radiusY, this.radiusY) == 0 && Arrays.equals(this.colors, radialGradientStyle.colors) && Arrays.equals(this.positions, radialGradientStyle.positions);
    }

    public int hashCode() {
        float f = this.focusX;
        // A zero component adds 0, and since -0.0f == 0.0f, both zeros hash the same; this stays
        // consistent with equals, which tells them apart.
        int iFloatToIntBits = (f != 0.0f ? Float.floatToIntBits(f) : 0) * 31;
        float f2 = this.focusY;
        int iFloatToIntBits2 = (iFloatToIntBits + (f2 != 0.0f ? Float.floatToIntBits(f2) : 0)) * 31;
        float f3 = this.radiusX;
        int iFloatToIntBits3 = (iFloatToIntBits2 + (f3 != 0.0f ? Float.floatToIntBits(f3) : 0)) * 31;
        float f4 = this.radiusY;
        return ((((iFloatToIntBits3 + (f4 != 0.0f ? Float.floatToIntBits(f4) : 0)) * 31) + Arrays.hashCode(this.colors)) * 31) + Arrays.hashCode(this.positions);
    }
}
