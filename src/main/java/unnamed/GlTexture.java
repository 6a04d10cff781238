/*
 * Wraps a GL 2D texture, created either from a bitmap (optionally cropped first) or as empty RGBA
 * storage of a given size. Both constructors use nearest filtering and clamp-to-edge wrapping, and
 * they call GLES20 directly, so a GL context must be current on the calling thread. A reference
 * count guards dispose: while it is above zero, dispose does nothing. After the first real
 * dispose, the recycled flag turns every later call into a no-op.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.util.concurrent.atomic.AtomicInteger;

/** Represents an OpenGL texture. */
public final class GlTexture extends ResourceBase implements BitmapSource {
  public final int textureId;
  public final int width;
  public final int height;
  /**
   * Volatile so that a flag set by dispose on one thread is seen by another thread.
   */
  public volatile boolean recycled = false;

  /**
   * Callers raise this while they use the texture and lower it afterwards. Nothing here stops it
   * from going below zero.
   */
  public AtomicInteger refCount = new AtomicInteger(0);

  public GlTexture(Bitmap image, RectF clipRect) {
    this(BitmapUtil.cropBitmap(image, clipRect));
  }

  public GlTexture(Bitmap bitmap) {
    int[] textureHandle = new int[1];
    GLES20.glGenTextures(1, textureHandle, 0);
    // glGenTextures leaves 0 when no name could be created, and 0 is never a valid texture name.
    if (textureHandle[0] == 0) {
      throw new RuntimeException("Error loading texture.");
    }
    textureId = textureHandle[0];
    // The size comes from the bitmap actually uploaded, which is the cropped one when the clip
    // constructor is used.
    width = bitmap.getWidth();
    height = bitmap.getHeight();

    // Bind to the texture in OpenGL
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

    // Set filtering
    GLES20.glTexParameteri(
        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
    // Nearest filtering samples a single texel, so scaled textures show hard pixel edges instead
    // of blending.
    GLES20.glTexParameteri(
        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);

    // Set wrapping mode
    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

    // Load the bitmap into the bound texture.
    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, bitmap, 0);
  }

  /**
   * Allocates RGBA storage of the given size with no pixel data, so its contents are undefined
   * until something renders or uploads into it.
   */
  public GlTexture(int width, int height) {
    int[] textureHandle = new int[1];
    GLES20.glGenTextures(1, textureHandle, 0);
    if (textureHandle[0] == 0) {
      throw new RuntimeException("Error loading texture.");
    }
    textureId = textureHandle[0];
    this.width = width;
    this.height = height;

    // Bind to the texture in OpenGL
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

    // Set filtering
    GLES20.glTexParameteri(
        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
    GLES20.glTexParameteri(
        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);

    // Set wrapping mode
    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

    // Allocate empty storage for the bound texture.
    GLES20.glTexImage2D(
        GLES20.GL_TEXTURE_2D,
        0,
        GLES20.GL_RGBA,
        width,
        height,
        0,
        GLES20.GL_RGBA,
        GLES20.GL_UNSIGNED_BYTE,
        null);
  }

  public void incrementRefCount() {
    refCount.incrementAndGet();
  }

  public void decrementRefCount() {
    refCount.decrementAndGet();
  }

  @Override
  public void dispose() {
    if (recycled) return;
    // While the texture is still referenced, dispose returns without deleting it and without
    // setting the flag, so a call after the count drops to zero can still release it.
    if (refCount.get() > 0) return;

    try {
      GLES20.glDeleteTextures(1, new int[] {textureId}, 0);
    } finally {
      // Set in finally, so a failed delete is not retried by later dispose calls.
      recycled = true;
    }
  }

  @Override
  public final int getWidth() {
    return width;
  }

  @Override
  public final int getHeight() {
    return height;
  }
}
