/*
 * Declares the factory for drawing resources: fills from a PaintStyle, optionally with gradient
 * points and opacity, plus strokes, solid brushes, image and surface sources, grid targets and
 * label placers. Further methods bind, detach and create child resources, and the factory is
 * itself Closeable2.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

public interface BrushFactory extends Closeable2 {
    ColorSource createFill(PaintStyle style, ModifierScope gradientPoints);
    ColorSource createFillWithOpacity(PaintStyle style, ModifierScope gradientPoints, float opacity);
    ColorSource createFill(PaintStyle style);
    Brush createStroke(StrokeStyle style, float thickness);
    RenderTarget createGrid(int width, int height);
    Brush createSolidBrush(StrokeStyle style);
    BitmapSource createImageBrush(Bitmap texture);
    BitmapSource createImageBrushRegion(Bitmap texture, RectF sample);
    BitmapSource createSurface(int width, int height);
    TextTarget createLabelPlacer(FontStyle header);
    void bindChild(ResourceOwner child, Closeable2 parent);
    void detach(ResourceOwner child);
    Closeable2 createChild(ResourceOwner parent);
}
