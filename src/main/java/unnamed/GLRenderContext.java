/*
 * Maps the RenderContext drawing calls onto an OpenGL renderer. Most draw methods copy their
 * coordinates into the shared four-float temp buffer or pass the caller's array, then choose a
 * renderer call by the runtime type of the brush or texture. Canvas drawing instead locks the
 * video texture's surface. Text and path points are collected as x,y pairs in the shared
 * FloatValues by the inner TextBatch and PointPathBuilder, handed to the renderer or drawer in one
 * call, and then cleared. Each draw call overwrites the temp buffer, so its contents hold only
 * until the next call.
 */
package unnamed;

import android.graphics.Canvas;

import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.opengl.MyGLRenderer;

import java.util.Arrays;

public final class GLRenderContext extends RenderContext {

    /**
     * createTextBuilder returns this same instance after retargeting it, so texts queued but not
     * yet flushed stay in the batch.
     */
    public final TextBatch textBuilder = new TextBatch();

    /**
     * Four floats hold one rectangle (l, t, r, b) or two points; every packing method and both
     * builders write here.
     */
    public final float[] tempBuffer = new float[4];
    /**
     * Holds x,y pairs for queued texts and path points; flush and close clear it after handing it
     * on.
     */
    public final FloatValues floatValues = new FloatValues();
    public final MyGLRenderer renderer;

    public GLRenderContext(final MyGLRenderer renderer) {
        new PointPathBuilder();
        this.renderer = renderer;
    }

    /**
     * These static accessors let the inner builders reach the buffers and renderer of a given
     * context.
     */
    public static FloatValues getFloatValues(final GLRenderContext context) {
        return context.floatValues;
    }

    public static float[] getTempBuffer(final GLRenderContext context) {
        return context.tempBuffer;
    }

    public static MyGLRenderer getRenderer(final GLRenderContext context) {
        return context.renderer;
    }

    //drawing methods

    @Override
    public final void drawCanvas(final RenderTarget target, final CanvasCallback<Canvas> action) {
        // The target must be a VideoTexture; any other RenderTarget fails this cast.
        final VideoTexture texture = (VideoTexture) target;
        final Canvas canvas = texture.surface.lockCanvas(null);
        // The finally block unlocks and posts the canvas even if the action throws, so the surface
        // is not left locked.
        try {
            action.apply(canvas);
        } finally {
            texture.surface.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public final void save() {
        renderer.x0();
    }

    @Override
    public final void restore() {
        renderer.u0();
    }

    @Override
    public final void translate(float x, float y) {
        renderer.f(x, y);
    }

    @Override
    public final void scale(float sx, float sy) {
        renderer.J(sx, sy);
    }

    @Override
    public final void rotate(final float angle) {
        renderer.I(angle);
    }

    @Override
    public final void clipRect(final float left, final float top, final float right, final float bottom) {
        // Each value is truncated to int before use; e.g. with renderer.f 800, top 100 and bottom
        // 300, height is 200 and y is 800 - 200 - 100 = 500, before the first two values from p0()
        // shift x and y.
        final int height = (int) (bottom - top);
        // flip to the renderer's bottom-up coordinates
        final int y = (int) (renderer.f - height - (int) top);
        final float[] origin = renderer.p0();
        final int x = (int) left + (int) origin[0];
        renderer.j(x, y - (int) origin[1], (int) (right - left), height);
    }

    @Override
    public final void drawText(final TextTarget target, final float x, final float y, final int labelHeight, final String text) {
        // Flushing right away draws every text queued in the shared batch, not only this one.
        createTextBuilder(target, labelHeight).addText(x, y, text).flush();
    }

    @Override
    public final void drawBitmap(final BitmapSource source, final int[] pixels, final int offset) {
        // The source must be a GlTexture for this cast to succeed.
        renderer.m(((GlTexture) source), source.getWidth(), source.getHeight(), pixels, offset);
    }

    @Override
    public final TextBuilder createTextBuilder(final TextTarget target, final int textSize) {
        return textBuilder.setTarget(target, textSize);
    }

    /**
     * Only (x1, y1) goes into the buffer, as one point of two floats; x2 and y2 are passed on as
     * the lineWidth and z sizes of drawLineBorders.
     */
    public final void drawLine(final float x1, final float y1, final float x2, final float y2, final Brush fill, final ColorSource stroke) {
        final float[] temp = getTempBuffer(this);

        temp[0] = x1;
        temp[1] = y1;

        drawLineBorders(temp, 0, 2, x2, y2, fill, stroke);
    }

    /**
     * A TextureBrush border goes to the texture call with a trailing 0; any other ColorSource goes
     * through its color. count is a float count, so a single point is 2.
     */
    public final void drawPoints(final float[] points, final int offset, final int count, final float width, final float height, final ColorSource border) {
        if (border instanceof TextureBrush) {
            renderer.x(points, offset, count, width, height, (TextureBrush) border, 0.0F);
        } else {
            renderer.w(points, offset, count, width, height, border.getColor());
        }
    }

    @Override
    public final void drawVertices(final float[] points, final int offset, final int count, final ColorSource fillStyle) {
        if (fillStyle instanceof TextureBrush) {
            renderer.E(points, offset, count, (TextureBrush) fillStyle);
        } else {
            renderer.B(points, offset, count, fillStyle);
        }
    }

    /**
     * Two calls run in this order: the first gets both sizes grown by the fill's stroke width and
     * uses the fill color, the second gets them shrunk by the same width and uses the stroke; e.g.
     * lineWidth 10 and stroke width 2 give 12 then 8.
     */
    public void drawLineBorders(final float[] points, final int offset, final int count, final float lineWidth, final float z, final Brush fill, final ColorSource stroke) {
        renderer.w(points, offset, count, lineWidth + fill.getStrokeWidth(), z + fill.getStrokeWidth(), fill.getColor());
        if (stroke instanceof TextureBrush) {
            renderer.x(points, offset, count, lineWidth - fill.getStrokeWidth(), z - fill.getStrokeWidth(), (TextureBrush) stroke, 0.0F);
        } else {
            renderer.w(points, offset, count, lineWidth - fill.getStrokeWidth(), z - fill.getStrokeWidth(), stroke.getColor());
        }
    }

    /**
     * Four floats make one rectangle, which goes through the brush-type dispatch in fillRects.
     */
    @Override
    public final void drawRect(final float l, final float t, final float r, final float b, final Brush paint) {

        final float[] values = getTempBuffer(this);

        values[0] = l;
        values[1] = t;
        values[2] = r;
        values[3] = b;

        fillRects(values, 0, 4, paint);
    }

    /**
     * A brush that is not a SolidBrush is cast to PatternBrush, so any other Brush type fails
     * here.
     */
    public final void fillRects(final float[] points, final int offset, final int count, final Brush fill) {
        if (fill instanceof SolidBrush) {
            renderer.G(points, offset, count, ((SolidBrush) fill));
        } else {
            renderer.H(points, offset, count, ((PatternBrush) fill));
        }
    }

    /**
     * Unlike drawRect, this form sends every brush to the same renderer call, as fillPolygon and
     * fillTriangleStrip also do.
     */
    public final void fillRect(final float l, final float t, final float r, final float b, final Brush paint) {

        final float[] values = getTempBuffer(this);
        values[0] = l;
        values[1] = t;
        values[2] = r;
        values[3] = b;

        renderer.C(values, 0, 4, paint);
    }

    /**
     * Dispatches by brush type as fillRects does, with the same cast rule for non-solid brushes.
     */
    public final void drawTriangles(final float[] points, final int offset, final int count, final Brush brush) {
        if (brush instanceof SolidBrush) {
            renderer.S(points, offset, count, ((SolidBrush) brush));
        } else {
            renderer.T(points, offset, count, ((PatternBrush) brush));
        }
    }

    public final void fillPolygon(final float[] points, final int offset, final int count, final Brush brush) {
        renderer.C(points, offset, count, brush);
    }

    /**
     * A TextureBrush takes the textured line call; every other ColorSource takes the plain one.
     */
    public void drawLines(final float[] points, final int offset, final int count, final ColorSource brush) {
        if (brush instanceof TextureBrush) {
            renderer.R(points, offset, count, (TextureBrush) brush);
        } else {
            renderer.Q(points, offset, count, brush);
        }
    }

    /**
     * Draws the outline through the same texture-or-plain dispatch as drawLines, using the four
     * packed floats.
     */
    public final void drawRect(final float l, final float t, final float r, final float b, final ColorSource border) {
        final float[] values = getTempBuffer(this);

        values[0] = l;
        values[1] = t;
        values[2] = r;
        values[3] = b;

        if (border instanceof TextureBrush) {
            renderer.R(values, 0, 4, (TextureBrush) border);
        } else {
            renderer.Q(values, 0, 4, border);
        }
    }

    /**
     * The four packed floats form one rectangle for drawTexture.
     */
    public final void drawTexturedRect(final Sized source, final float l, final float t, final float r, final float b, final float opacity) {

        final float[] values = getTempBuffer(this);

        values[0] = l;
        values[1] = t;
        values[2] = r;
        values[3] = b;

        drawTexture(source, values, 0, 4, opacity);
    }

    @Override
    public void drawBitmap(final Sized source, final float x, final float y, final float opacity) {

        // One point of two floats is drawn as a single sprite.
        final float[] temp = getTempBuffer(this);
        temp[0] = x;
        temp[1] = y;

        drawSprites(source, temp, 0, 2, opacity);
    }

    /**
     * A VideoTexture and a GlTexture go to different renderer calls; any other Sized fails the
     * GlTexture cast.
     */
    public final void drawTexture(final Sized source, final float[] points, final int offset, final int count, final float opacity) {
        if (source instanceof VideoTexture) {
            renderer.F(points, offset, count, (VideoTexture) source, opacity);
        } else {
            renderer.D(points, offset, count, (GlTexture) source, opacity);
        }
    }

    /**
     * Takes the same texture split as drawTexture, but the renderer calls take the source as their
     * first argument.
     */
    @Override
    public final void drawSprites(final Sized source, final float[] points, final int offset, final int count, final float opacity) {
        if (source instanceof VideoTexture) {
            renderer.r((VideoTexture) source, points, offset, count, opacity);
        } else {
            renderer.o(((GlTexture) source), points, offset, count, opacity);
        }
    }

    @Override
    public final void drawLine(final float x1, final float y1, final float x2, final float y2, final Brush pen) {
        // Both endpoints fill the buffer, four floats for one segment.
        final float[] values = getTempBuffer(this);
        values[0] = x1;
        values[1] = y1;
        values[2] = x2;
        values[3] = y2;
        drawLines(values, 0, 4, pen);
    }

    @Override
    public final void drawLines(final float[] points, final int offset, final int count, final Brush pen) {
        // Every Brush goes to the plain line call, with no texture check.
        renderer.Q(points, offset, count, pen);
    }

    @Override
    public final void fillRect(final float l, final float t, final float r, final float b, final ColorSource brush) {
        final float[] values = getTempBuffer(this);
        values[0] = l;
        values[1] = t;
        values[2] = r;
        values[3] = b;
        renderer.C(values, 0, 4, brush);
    }

    @Override
    public final void drawEllipse(final float centerX, final float centerY, final float width, final float height, final Brush pen, final ColorSource brush) {
        // Only the center goes into the buffer. The fill is drawn first through drawPoints, then
        // the pen's color with the same center and size.
        final float[] values = getTempBuffer(this);
        values[0] = centerX;
        values[1] = centerY;
        drawPoints(values, 0, 2, width, height, brush);
        renderer.w(values, 0, 2, width, height, pen.getColor());
    }

    @Override
    public final void fillTriangleStrip(final float[] points, final int offset, final int count, final ColorSource brush) {
        renderer.C(points, offset, count, brush);
    }

    @Override
    public final void dispose() {
        // Clears the shared coordinate list and resets the text batch to a fresh 64-slot array.
        getFloatValues(this).disposeItems();
        textBuilder.dispose();
    }

    @Override
    public final int getHeight() {
        // The int height and width are the renderer's f and e fields, truncated.
        return (int) renderer.f;
    }

    @Override
    public final int getWidth() {
        return (int) renderer.e;
    }

    /**
     * Collects path points as x,y pairs in the shared FloatValues and hands them all to drawer on
     * close. drawer must be set before close, and close sets it back to null, so each path needs
     * it set again.
     */
    public final class PointPathBuilder implements PathSegmentBuilder {
        public Paint2 borderStyle;
        public Brush fillStyle;
        public PointsDrawer drawer;

        @Override
        public PathSegmentBuilder quadTo(float x, float y) {
            getTempBuffer(GLRenderContext.this)[0] = x;
            getTempBuffer(GLRenderContext.this)[1] = y;

            getFloatValues(GLRenderContext.this).add(getTempBuffer(GLRenderContext.this), 0, 2);
            return this;
        }

        @Override
        public PathSegmentBuilder curveTo(final Paint2 style, float x, float y) {

            // The same style is stored as both border and fill, and the cast fails for a Paint2
            // that is not a Brush.
            this.borderStyle = style;
            this.fillStyle = ((Brush) style);

            getTempBuffer(GLRenderContext.this)[0] = x;
            getTempBuffer(GLRenderContext.this)[1] = y;

            getFloatValues(GLRenderContext.this).add(getTempBuffer(GLRenderContext.this), 0, 2);
            return this;
        }

        @Override
        public void close() {
            // The count passed is the number of floats, two per point.
            drawer.drawPoints(GLRenderContext.this, borderStyle, getFloatValues(GLRenderContext.this).getItemsArray(), 0, getFloatValues(GLRenderContext.this).size());
            getFloatValues(GLRenderContext.this).clear();
            this.drawer = null;
        }
    }

    /**
     * Keeps texts and positions side by side: text i sits in texts[i], and its x,y pair is at
     * floats 2i and 2i+1 of the shared FloatValues.
     */
    public final class TextBatch extends ResourceBase implements TextBuilder {

        /**
         * Number of texts queued since the last flush or reset.
         */
        public int count;
        public int textSize;
        public String[] texts;
        public ScaledTextMeasurer font;

        public TextBatch() {
            resetTexts();
        }

        /**
         * Starts with 64 slots and drops any queued texts, but it does not clear the shared
         * coordinate list.
         */
        public final void resetTexts() {
            texts = new String[64];
            count = 0;
        }

        @Override
        public final TextBuilder addText(final float x, final float y, final String text) {

            ensureCapacity(count + 1);
            texts[count++] = text;

            getTempBuffer(GLRenderContext.this)[0] = x;
            getTempBuffer(GLRenderContext.this)[1] = y;

            getFloatValues(GLRenderContext.this).add(getTempBuffer(GLRenderContext.this), 0, 2);
            return this;
        }

        public TextBuilder setTarget(final TextTarget target, final int textSize) {
            this.font = (ScaledTextMeasurer) target;
            this.textSize = textSize;
            return this;
        }

        /**
         * Doubles the array, or grows straight to newCount if doubling falls short; e.g. length 64
         * needing 65 grows to 128.
         */
        public final void ensureCapacity(final int newCount) {
            if (texts.length < newCount) {
                final int newMax = texts.length << 1;
                growTexts(newMax >= newCount ? newMax : newCount);
            }
        }

        /**
         * Copies only the first count entries, so newLength must be at least count.
         */
        public final void growTexts(final int newLength) {
            final String[] src = new String[newLength];
            int counter = count;
            if (counter > 0) {
                //noinspection ManualArrayCopy
                for (int i = 0; i < counter; i++) {
                    src[i] = texts[i];
                }
            }
            texts = src;
        }


        @Override
        public void dispose() {
            resetTexts();
        }

        @Override
        public final void flush() {
            // After drawing, the font, coordinates and used text slots are cleared, so stale
            // strings are not held. The array keeps its grown capacity.
            getRenderer(GLRenderContext.this).s(font, textSize, texts, getFloatValues(GLRenderContext.this).getItemsArray(), count);
            this.font = null;
            getFloatValues(GLRenderContext.this).clear();
            Arrays.fill(texts, 0, count, null);
            count = 0;
        }
    }
}
