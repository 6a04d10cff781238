/*
 * Creates an external OES texture and wraps it in a SurfaceTexture and a Surface with the given
 * default size, so frames queued to the Surface can be sampled in GL through that texture. The
 * constructor calls GLES20 directly, so a GL context must be current. dispose follows the same
 * reference-count rule as the other texture: it does nothing while the count is above zero and
 * nothing after the first release.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicInteger;

/** Represents an OpenGL texture. */
public final class VideoTexture extends ResourceBase implements RenderTarget {
  public final SurfaceTexture surfaceTexture;
  public final Surface surface;
  public final int textureId;
  public final int width;
  public final int height;
  /**
   * Volatile so that a flag set by dispose on one thread is seen by another thread.
   */
  public volatile boolean released = false;

  public AtomicInteger refCount = new AtomicInteger(0);

  public VideoTexture(int width, int height) {
    int[] textureHandle = new int[1];
    GLES20.glGenTextures(1, textureHandle, 0);
    if (textureHandle[0] == 0) {
      throw new RuntimeException("Error loading texture.");
    }
    textureId = textureHandle[0];
    this.width = width;
    this.height = height;

    // Bind to the texture in OpenGL
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);

    // Set filtering
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);

    // Set wrapping mode
    GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
        GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
        GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

    surfaceTexture = new SurfaceTexture(textureId);
    // This size is used for buffers that a producer queues without giving its own size.
    surfaceTexture.setDefaultBufferSize(width, height);
    surface = new Surface(surfaceTexture);
  }

  @Override
  public void dispose() {
    if (released) return;
    // While the texture is still referenced, dispose returns without releasing and leaves the flag
    // unset, so a later call can still release it.
    if (refCount.get() > 0) return;

    try {
      // The Surface, the producer side, is released before the SurfaceTexture it feeds, and the GL
      // texture is deleted last.
      this.surface.release();
      this.surfaceTexture.release();
      GLES20.glDeleteTextures(1, new int[] {textureId}, 0);
    } finally {
      // Set in finally, so a failed release is not retried.
      released = true;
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
