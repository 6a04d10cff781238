/*
 * Builds per-state tiles showing a filled oval. For a given state, createItem makes a size-by-size
 * render target and has the RenderContext draw into it through apply. apply clears the canvas to
 * transparent and then fills an oval spanning the full canvas width and height. The target is
 * returned wrapped in a LifecycleDelegate.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;

public final class OvalDrawable extends SparseItemCache<LifecycleDelegate> implements CanvasCallback<Canvas> {
    public final RenderContext target;
    public final BrushFactory tileFactory;
    public final int size;

    public final RectF ovalRect = new RectF();
    public final Paint ovalPaint = new Paint();

    public OvalDrawable(LifecycleDelegate delegate, RenderContext target, BrushFactory tileFactory, int size) {
        super(delegate);
        this.target = target;
        this.tileFactory = tileFactory;
        this.size = size;
    }

    @Override
    public void apply(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();

        ovalRect.set(0, 0, canvasWidth, canvasHeight);
        canvas.drawOval(ovalRect, ovalPaint);
    }

    @Override
    public LifecycleDelegate createItem(int state) {
        RenderTarget renderTarget = tileFactory.createGrid(size, size);

        // The state int serves directly as the ARGB color. It must be set before drawCanvas,
        // because apply reads ovalPaint.
        ovalPaint.setColor(state);

        target.drawCanvas(renderTarget, this);
        return new LifecycleDelegate(renderTarget);
    }
}
