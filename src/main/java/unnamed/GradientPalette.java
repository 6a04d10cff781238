/*
 * Turns colours and stop positions into a 256-entry colour lookup table and uses it to colour data
 * values. The table comes from painting a horizontal linear gradient into a one-pixel-high bitmap
 * and reading its pixels back; drawPalette then maps each value between min and max onto an entry
 * of that table.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.ixvevio.charting.visuals.renderableSeries.DrawingHelper;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

public class GradientPalette {

    public final int[] colors;
    public final float[] stops;
    public final int[] lookupTable;

    public GradientPalette(final int startColor, final int endColor) {
        this(new int[] { startColor, endColor }, new float[] { 0f, 1f });
    }

    public GradientPalette(final int[] colors, final float[] stops) {
        // Each colour needs its own stop; both arrays are kept as passed, without copying.
        Preconditions.checkArgument(colors.length == stops.length, "Colors and Stops should have same length");
        this.colors = colors;
        this.stops = stops;
        this.lookupTable = createLookupTable(colors, stops, 256);
    }

    public static Bitmap createGradientBitmap(final int[] colors, final float[] stops, final int width, final int height) {
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint();
        // CLAMP extends the first and last colours beyond the outer stops, so the table's ends
        // take those colours.
        final Shader shader = new LinearGradient(0, 0, width, 0, colors, stops, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        canvas.drawRect(0, 0, width, height, paint);
        return bitmap;
    }

    public static int[] createLookupTable(final int[] colors, final float[] stops, final int resolution) {
        final Bitmap bitmap = createGradientBitmap(colors, stops, resolution, 1);
        try {
            final int[] lookupTable = new int[resolution];
            bitmap.getPixels(lookupTable, 0, resolution, 0, 0, resolution, 1);
            return lookupTable;
        }
        finally {
            // The bitmap is only a scratch surface, so it is recycled even when reading the pixels
            // throws.
            bitmap.recycle();
        }
    }

    public void drawPalette(final IntegerValues colors, final DoubleValues data, final double min, final double max) {
        // The span max − min is passed, not max itself.
        DrawingHelper.computeColors(colors, data, min, max - min, lookupTable);
    }
}
