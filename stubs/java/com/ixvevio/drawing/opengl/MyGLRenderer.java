/*
 * Stand-in for the product's OpenGL ES chart renderer (com.ixvevio.drawing.opengl.MyGLRenderer),
 * whose GPU drawing is not available here. It keeps the frame size and the translation stack,
 * hands every frame to its RenderHost through a GLRenderContext with a BrushCache, and counts the
 * draw calls instead of drawing them on a GPU.
 */
package com.ixvevio.drawing.opengl;

import android.opengl.GLSurfaceView;

import java.util.ArrayDeque;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.Brush;
import unnamed.BrushCache;
import unnamed.ColorSource;
import unnamed.GLRenderContext;
import unnamed.GlTexture;
import unnamed.Paint2;
import unnamed.PatternBrush;
import unnamed.RenderHost;
import unnamed.ScaledTextMeasurer;
import unnamed.SolidBrush;
import unnamed.TextureBrush;
import unnamed.VideoTexture;

public class MyGLRenderer implements GLSurfaceView.Renderer {
    public final RenderHost host;
    /** Surface width and height. */
    public float e;
    public float f;
    public GLRenderContext context;
    public BrushCache brushCache;
    public int frames;
    public int drawCalls;
    public final float[] origin = new float[2];
    public final ArrayDeque<float[]> saved = new ArrayDeque<>();

    public MyGLRenderer(RenderHost host) {
        this.host = host;
    }

    /** Surface created: makes the render context and the GL brush cache. */
    public void a() {
        context = new GLRenderContext(this);
        brushCache = new BrushCache();
    }

    /** Releases the render context and every cached GL resource. */
    public void b() {
        if (brushCache != null) brushCache.dispose();
        if (context != null) context.dispose();
        brushCache = null;
        context = null;
    }

    /** Draws one frame. */
    public void c() {
        frames++;
        origin[0] = 0;
        origin[1] = 0;
        saved.clear();
        host.draw(context, brushCache);
    }

    /** Surface size changed. */
    public void d(int width, int height) {
        e = width;
        f = height;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        a();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        d(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        c();
    }

    public void x0() {
        saved.push(origin.clone());
    }

    public void u0() {
        final float[] o = saved.pop();
        origin[0] = o[0];
        origin[1] = o[1];
    }

    public void f(float x, float y) {
        origin[0] += x;
        origin[1] += y;
    }

    public float[] p0() {
        return origin;
    }

    public void J(float sx, float sy) { }

    public void I(float angle) { }

    public void j(int x, int y, int width, int height) { }

    public void m(GlTexture texture, int width, int height, int[] pixels, int offset) { drawCalls++; }

    public void s(ScaledTextMeasurer font, int size, String[] texts, float[] xy, int count) { drawCalls++; }

    public void w(float[] points, int offset, int count, float width, float height, int color) { drawCalls++; }

    public void x(float[] points, int offset, int count, float width, float height, TextureBrush brush, float angle) { drawCalls++; }

    public void E(float[] points, int offset, int count, TextureBrush brush) { drawCalls++; }

    public void B(float[] points, int offset, int count, ColorSource brush) { drawCalls++; }

    public void C(float[] points, int offset, int count, Paint2 brush) { drawCalls++; }

    public void G(float[] points, int offset, int count, SolidBrush brush) { drawCalls++; }

    public void H(float[] points, int offset, int count, PatternBrush brush) { drawCalls++; }

    public void S(float[] points, int offset, int count, SolidBrush brush) { drawCalls++; }

    public void T(float[] points, int offset, int count, PatternBrush brush) { drawCalls++; }

    public void Q(float[] points, int offset, int count, Paint2 pen) { drawCalls++; }

    public void R(float[] points, int offset, int count, TextureBrush brush) { drawCalls++; }

    public void D(float[] points, int offset, int count, GlTexture texture, float opacity) { drawCalls++; }

    public void F(float[] points, int offset, int count, VideoTexture texture, float opacity) { drawCalls++; }

    public void o(GlTexture texture, float[] points, int offset, int count, float opacity) { drawCalls++; }

    public void r(VideoTexture texture, float[] points, int offset, int count, float opacity) { drawCalls++; }
}
