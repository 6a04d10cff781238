/*
 * Draws text labels around a circle on an Android Canvas, one label for each series state with a
 * nonzero sweep. render stores the canvas and the geometry from the pass data: the center from
 * lastPoint, the radius from yMax, and square bounds of half-size xMin. hitTest then places each
 * label at its sweep's middle angle around the given point, pushed outward by insetValue when the
 * state is highlighted. reset clears the shared canvas and geometry, so hitTest and drawText need
 * render to have set the canvas first.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.List;

public abstract class ArcTextRenderer<TRenderPassData extends PointSeriesBase> implements RenderPassHandler<TRenderPassData> {
    public Canvas canvas;
    public float startX;
    public float startY;
    public float radius;
    public float startAngle;
    public final RectF arcBounds = new RectF();
    public final Rect textBounds = new Rect();
    public final Path arcPath = new Path();
    public final Paint paint = new Paint();
    public final TextPaint textPaint = new TextPaint();

    // Angle in degrees whose sine is d1 / d0; 0 when d0 is not positive.
    public static float angleFromRatio(float d0, float d1) {
        // Example: d0 = 10 and d1 = 5 give asin(0.5), which is 30 degrees. A ratio above 1 in
        // magnitude makes asin return NaN.
        return d0 > 0 ? (float) Math.toDegrees(Math.asin(d1 / d0)) : 0;
    }

    @Override
    public void hitTest(List<RenderableSeriesState> renderableStates, PointF pointF, float radius, float insetValue) {
        float x = pointF.x;
        float y = pointF.y;
        for (int i = 0, c = renderableStates.size(); i < c; i++) {
            RenderableSeriesState state = renderableStates.get(i);
            if (state.yOffset == 0) continue; // nor its title
            float startAngle = state.xOffset;
            float swipeAngle = state.yOffset;
            CharSequence text = state.label;
            FontStyle series = state.series;
            if (state.highlighted) {
                canvas.save();
                // The middle of the sweep: a start of 30 and a sweep of 60 give 60 degrees.
                float topAngle = startAngle + swipeAngle / 2;
                // The highlight offset has length insetValue along the middle angle; save and
                // restore keep this translation from affecting the next label.
                float translateX = (float) (insetValue * Math.cos(Math.toRadians(topAngle)));
                float translateY = (float) (insetValue * Math.sin(Math.toRadians(topAngle)));
                canvas.translate(translateX, translateY);
                drawText(text, series, x, y, topAngle, radius);
                canvas.restore();
            } else {
                float topAngle = startAngle + swipeAngle / 2;
                drawText(text, series, x, y, topAngle, radius);
            }
        }
    }

    @Override
    public void reset() {
        canvas = null;
        // NaN marks the geometry as unset until the next render.
        startX = startY = startAngle = radius = Float.NaN;
        arcBounds.setEmpty();
        textBounds.setEmpty();
    }

    @Override
    public void render(Canvas canvas, TRenderPassData renderPassData) {
        this.canvas = canvas;
        this.startX = renderPassData.lastPoint.x;
        this.startY = renderPassData.lastPoint.y;
        this.radius = renderPassData.yMax;
        this.startAngle = angleFromRatio(renderPassData.xMin, renderPassData.yMax);
        final float cropLength = renderPassData.xMin;
        // Square of side 2 * xMin centered on lastPoint, truncated to int; center (100, 100) with
        // xMin 40 gives (60, 60, 140, 140).
        textBounds.set(
                (int) (startX - cropLength),
                (int) (startY - cropLength),
                (int) (startX + cropLength),
                (int) (startY + cropLength)
        );
        arcBounds.set(textBounds);
        paint.setAntiAlias(true);
    }

    public final void addArcSegments(float startAngle, float swipeAngle, RectF rect) {
        // Appends the sweep as two equal halves; forceMoveTo false joins each arc to the path's
        // current point.
        arcPath.arcTo(rect, startAngle, swipeAngle / 2F, false);
        arcPath.arcTo(rect, startAngle + swipeAngle / 2F, swipeAngle / 2F, false);
    }

    public final void drawText(CharSequence text, FontStyle series, float midX, float midY, float middleAngle, float radius) {
        try {
            canvas.save();
            series.applyTo(textPaint);
            float textWidth = Layout.getDesiredWidth(text, textPaint);
            // The layout width is the ceiling of the desired width, so the text lays out on one
            // line.
            StaticLayout label = new StaticLayout(text, textPaint, (int) Math.ceil(textWidth), Layout.Alignment.ALIGN_NORMAL, 1F, 0, false);
            // Moves to the top-left corner that centers the label on the point at radius along
            // middleAngle; angle 0, radius 50, midX 100 and width 20 give x = 140.
            float translateX = (float) (midX + radius * Math.cos(Math.toRadians(middleAngle)) - textWidth / 2F);
            float translateY = (float) (midY + radius * Math.sin(Math.toRadians(middleAngle)) - label.getHeight() / 2);
            canvas.translate(translateX, translateY);
            label.draw(canvas);
        } finally {
            // Runs even if drawing throws, so the canvas transform and the series style set on
            // textPaint never carry over to the next label.
            canvas.restore();
            textPaint.reset();
        }
    }
}
