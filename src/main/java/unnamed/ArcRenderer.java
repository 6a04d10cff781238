/*
 * Draws ring segments. render sets the inner square and the angle radius2 from the model's inner
 * radius. drawItems then walks the series states and passes each non-empty one to drawSlice,
 * shifting highlighted ones outward. drawSlice builds one closed path in the shared arcPath, fills
 * and strokes it with the shared paint, and resets both afterwards. render must run before
 * drawItems so that bounds and radius2 hold the current geometry; reset puts them back to empty
 * and NaN.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.List;

public class ArcRenderer extends ArcTextRenderer<LineSeriesModel> implements ItemDrawer {

    /**
     * Square around the inner circle, set in render; every slice draws its inner arc on it.
     */
    public final RectF bounds = new RectF();

    /**
     * Angle from angleFromRatio in render, applied at both ends of the inner arc; NaN after reset.
     */
    public float radius2;

    @Override
    public void drawItems(List<RenderableSeriesState> seriesStates, float currentRadius) {
        for (int i = 0, size = seriesStates.size(); i < size; i++) {
            final RenderableSeriesState seriesState = seriesStates.get(i);
            if (seriesState.yOffset == 0) continue; // a zero or hidden segment draws nothing
            float startAngle = seriesState.xOffset;
            float sweepAngle = seriesState.yOffset;

            StrokeStyle stroke = seriesState.stroke;
            PaintStyle style = seriesState.fillStyle;

            if (seriesState.highlighted) {
                canvas.save();

                // A highlighted slice moves currentRadius along its bisector: start 30 and sweep
                // 60 give 60 degrees, so radius 10 shifts it by about (5, 8.66). save and restore
                // limit the shift to this slice.
                double a = Math.toRadians(startAngle + sweepAngle / 2.0f);
                double sx = currentRadius * Math.cos(a);
                double sy = currentRadius * Math.sin(a);

                canvas.translate((float) sx, (float) sy);

                drawSlice(startAngle, sweepAngle, stroke, style);
                canvas.restore();
            } else {
                drawSlice(startAngle, sweepAngle, stroke, style);
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
        bounds.setEmpty();
        radius2 = Float.NaN;
    }

    public final void drawSlice(float startAngle, float sweepAngle, StrokeStyle stroke, PaintStyle fill) {
        try {
            // One arc on arcBounds and one on bounds, joined into a closed path.
            float outerStart = startAngle + this.startAngle;
            float outerSweep = sweepAngle - this.startAngle * 2;
            if (outerSweep <= 0f) return; // nothing remains of the slice after trimming

            // The inner arc runs back from the slice end. With radius2 2 and sweep 90 it starts at
            // start + 88 and sweeps 4 - 90 = -86. arcTo joins the two arcs with straight edges,
            // and the negative sweep keeps the outline from crossing itself.
            float endAngle = startAngle + sweepAngle - radius2;
            float innerSweep = radius2 * 2 - sweepAngle;

            // Sweeps of 180 or more go through addArcSegments instead of a single arcTo.
            if (sweepAngle < 180.0f) {
                arcPath.arcTo(arcBounds, outerStart, outerSweep, false);
                arcPath.arcTo(bounds, endAngle, innerSweep, false);
            } else {
                addArcSegments(outerStart, outerSweep, arcBounds);
                addArcSegments(endAngle, innerSweep, bounds);
            }

            arcPath.close();

            if (fill != null) {
                // textBounds gives the extents passed to the fill's paint setup.
                fill.applyPaint(paint, textBounds.left, textBounds.top, textBounds.right, textBounds.bottom);
                canvas.drawPath(arcPath, paint);
            }

            if (stroke != null) {
                this.paint.reset();
                stroke.applyStroke(this.paint);
                canvas.drawPath(arcPath, this.paint);
            }
        } finally {
            // Runs in finally, even after the early return, so the next slice starts from an empty
            // path and a default paint.
            arcPath.reset();
            paint.reset();
        }
    }

    @Override
    public void render(Canvas canvas, LineSeriesModel data) {
        super.render(canvas, data);
        final float innerRadius = data.innerRadius;
        bounds.set(startX - innerRadius, startY - innerRadius, startX + innerRadius, startY + innerRadius);
        // radius2 depends on both the inner and the outer radius, so it is recomputed on every
        // render.
        this.radius2 = angleFromRatio(innerRadius, radius);
    }
}
