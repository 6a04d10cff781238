/*
 * Draws pie slices as paths. For each series state it trims startAngle from both sides of the
 * slice, builds arcPath, and fills and then strokes it; highlighted slices are shifted outward
 * along their middle angle. arcPath, paint, canvas, the centre and the bounds come from the base
 * class. drawSliceContent resets the path and paint afterwards, so each slice starts from an empty
 * path.
 */
package unnamed;

import android.graphics.RectF;

import java.util.List;

public class PieSliceRenderer extends ArcTextRenderer<DefaultSeriesHost> implements ArcLayout {

    public final RectF arcBounds2 = new RectF();

    @Override
    public void drawArcs(List<RenderableSeriesState> renderableArcStates, float radius) {
        int count = renderableArcStates.size();

        for (int i = 0; i < count; i++) {
            RenderableSeriesState arcState = renderableArcStates.get(i);
            if (arcState.yOffset == 0) continue; // a zero or hidden segment draws nothing
            float start = arcState.xOffset + startAngle;
            // For example, xOffset 30, yOffset 90 and startAngle 2 give start 32 and sweep 86,
            // trimming 2 degrees from each side.
            float sweep = arcState.yOffset - startAngle * 2f;
            if (sweep <= 0f) continue; // nothing remains of the slice after trimming

            // The middle angle of the trimmed slice, used both for the apex point and for the
            // highlight shift.
            double halfAngle = start + sweep / 2.0f;
            double radians = Math.toRadians(halfAngle);

            if (sweep < 180.0f) {
                // The apex lies on the middle line at the distance where it is super.radius away
                // from both straight edges. For sweep 60 and super.radius 5 this is 5 / sin(30°) =
                // 10.
                double outerRadius = (double) super.radius / Math.sin(Math.toRadians(sweep / 2.0f));
                float x1 = (float) (startX + outerRadius * Math.cos(radians));
                float y1 = (float) (startY + outerRadius * Math.sin(radians));
                arcPath.moveTo(x1, y1);
                arcPath.arcTo(arcBounds, start, sweep % 360, false);
                arcPath.lineTo(x1, y1);
            } else {
                // For sweeps of 180 degrees or more the inner edge is an arc of radius
                // super.radius around the centre instead of a single apex point.
                arcBounds2.set(startX - super.radius, startY - super.radius, startX + super.radius, startY + super.radius);
                addArcSegments(start, sweep, arcBounds);
                // The sweep 180 - sweep is zero or negative, so this arc runs backwards. For
                // example, start 0 and sweep 200 begin at 110 degrees and sweep -20 degrees.
                arcPath.arcTo(arcBounds2, start + sweep - 90.0f, 180.0f - sweep, false);
                arcPath.close();
            }

            StrokeStyle stroke = arcState.stroke;
            PaintStyle fate = arcState.fillStyle;

            if (arcState.highlighted) {

                canvas.save();
                // Highlighted slices are shifted by the radius parameter along their middle angle;
                // for example, radius 10 at 90 degrees moves the slice by (0, 10). save and
                // restore keep the shift to this slice.
                canvas.translate((float) ((double) radius * Math.cos(radians)), (float) ((double) radius * Math.sin(radians)));
                drawSliceContent(stroke, fate);

                canvas.restore();
            } else {
                drawSliceContent(stroke, fate);
            }
        }
    }

    public final void drawSliceContent(StrokeStyle stroke, PaintStyle fillStyle) {
        try {
            if (fillStyle != null) {
                // The fill style sets up paint against the edges of textBounds before the path is
                // filled.
                fillStyle.applyPaint(paint, textBounds.left, textBounds.top, textBounds.right, textBounds.bottom);
                canvas.drawPath(arcPath, paint);
            }

            if (stroke != null) {
                // The paint is reset so the stroke draws with only the stroke style's settings and
                // none left over from the fill.
                paint.reset();
                stroke.applyStroke(paint);
                canvas.drawPath(arcPath, paint);
            }

        } finally {
            // Because this runs in finally, a failure while painting still leaves an empty path
            // and plain paint for the next slice.
            arcPath.reset();
            paint.reset();
        }
    }

}
