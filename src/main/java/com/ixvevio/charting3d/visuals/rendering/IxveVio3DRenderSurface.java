/*
 * Hosts an OpenGL ES surface that passes each frame to a pluggable FrameCallback drawing into a
 * SceneWorldRenderer, and starts the TwisterJNILIB native layer at each surface size. The
 * constructor calls configure, which picks an ES 2 or ES 3 context from the device's reported
 * level, installs an EGL config chooser and switches to on-demand rendering. On the GL thread,
 * onSurfaceChanged restarts the native layer and resizes the viewport, and onDrawFrame draws only
 * once RenderStateUpdater has set ready. Attaching to and detaching from a window resume and pause
 * the GL thread.
 */
package com.ixvevio.charting3d.visuals.rendering;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;

import com.android.twister.TwisterJNILIB;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

import unnamed.FrameCallback;
import unnamed.LicenseManager;
import unnamed.SceneWorldRenderer;
import unnamed.SurfaceView;
import unnamed.Viewport3D;

public class IxveVio3DRenderSurface extends GLSurfaceView implements SurfaceView {
    public final SceneWorldRenderer viewport;
    public final SurfaceRenderer surfaceRenderer;
    public FrameCallback renderer;
    public boolean ready;

    public IxveVio3DRenderSurface(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Both fields must be assigned before configure runs, because configure hands
        // surfaceRenderer to setRenderer and that renderer reads viewport on the GL thread.
        surfaceRenderer = new SurfaceRenderer(this);
        viewport = new SceneWorldRenderer();

        configure(context, false, 24, 8);
    }

    public static String TAG = "GL2JNIView";

    public static class ContextFactory implements EGLContextFactory {
        public static int CLIENT_VERSION_ATTRIB = 0x3098;

        public final int glesVersion;
        public ContextFactory(int version) {
            glesVersion = version;
        }

        public final EGLContext createContextWithVersion(EGL10 egl, EGLDisplay display, EGLConfig eglConfig, int glesMajorVersion) {
            int[] attribList = new int[]{
                    CLIENT_VERSION_ATTRIB, glesMajorVersion,
                    EGL10.EGL_NONE
            };
            return egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attribList);
        }

        @Override
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
            // 0x30000 encodes OpenGL ES 3.0 in ConfigurationInfo.reqGlEsVersion
            boolean isVersion3 = glesVersion >= 0x30000;
            Log.w(TAG, isVersion3 ? "Creating OpenGL ES 3.0 context" : "Creating OpenGL ES 2.0 context");

            // A reqGlEsVersion at or above 0x30000 gives a version 3 context, and anything lower
            // gives version 2, including the 0 that configure uses when no ActivityManager is
            // found; for example 0x20000 gives 2 and 0x30002 gives 3.
            if (isVersion3)
                return createContextWithVersion(egl, display, eglConfig, 3);

            return createContextWithVersion(egl, display, eglConfig, 2);
        }

        @Override
        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            egl.eglDestroyContext(display, context);
        }
    }

    public static class ConfigChooser implements EGLConfigChooser {
        /**
         * Broad request passed to eglChooseConfig, holding only lower bounds for the colour
         * channels and a renderable type, so the driver returns a wide candidate list that
         * findMatchingConfig narrows down.
         */
        public static int[] configSpec = new int[]{
                EGL10.EGL_RED_SIZE, 4,
                EGL10.EGL_GREEN_SIZE, 4,
                EGL10.EGL_BLUE_SIZE, 4,
                EGL10.EGL_RENDERABLE_TYPE, 4,
                EGL10.EGL_NONE
        };

        public int[] valueBuffer = new int[1];

        public int redSize;
        public int greenSize;
        public int blueSize;
        public int alphaSize;
        public int depthSize;
        public int stencilSize;

        public ConfigChooser(int r, int g, int b, int a, int depth, int stencil) {
            redSize = r;
            greenSize = g;
            blueSize = b;
            alphaSize = a;
            depthSize = depth;
            stencilSize = stencil;
        }

        public final int getAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {
            return egl.eglGetConfigAttrib(display, config, attribute, valueBuffer)
                    ? valueBuffer[0] : defaultValue;
        }

        /**
         * Returns the first config in driver order whose depth and stencil are at least the
         * requested sizes and whose red, green, blue and alpha sizes match exactly, or null when
         * none does; in the opaque setup a 5/6/5/0 config with 24 depth bits passes, while an
         * 8/8/8/8 one is skipped.
         */
        public EGLConfig findMatchingConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
            for (EGLConfig config : configs) {
                int d = getAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
                int s = getAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);

                if ((d >= depthSize) && (s >= stencilSize)) {
                    int r = getAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                    int g = getAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                    int b = getAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                    int a = getAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);

                    if ((r == redSize) && (g == greenSize) && (b == blueSize) && (a == alphaSize)) {
                        return config;
                    }
                }
            }

            return null;
        }

        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            int[] numConfig = new int[1];

            // The first call passes a null array only to learn how many configs match, and that
            // count sizes the array the second call fills.
            egl.eglChooseConfig(display, configSpec, null, 0, numConfig);
            int numConfigs = numConfig[0];

            if (numConfigs <= 0)
                throw new IllegalArgumentException("No configs match configSpec");

            EGLConfig[] configs = new EGLConfig[numConfigs];
            egl.eglChooseConfig(display, configSpec, configs, numConfigs, numConfig);

            return findMatchingConfig(egl, display, configs);
        }
    }

    public static class SurfaceRenderer implements Renderer {
        public final IxveVio3DRenderSurface surface;

        /**
         * Static, so it is shared by every surface in the process: only the first onSurfaceChanged
         * ever made calls shutdown before init.
         */
        public static boolean firstSurface = true;

        public SurfaceRenderer(IxveVio3DRenderSurface parent) {
            surface = parent;
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            // The field is read once so that the null check and the draw call use the same object,
            // even if setRenderer swaps it meanwhile.
            FrameCallback r = surface.renderer;
            if (r != null && surface.ready) {
                r.draw(surface.viewport);
            }
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            if (firstSurface) {
                firstSurface = false;
                TwisterJNILIB.shutdown();
            }

            TwisterJNILIB.init(width, height, "SCRTCallbacks");
            surface.viewport.resize(width, height);
        }
    }

    // Decides whether the surface may draw frames
    public static final class RenderStateUpdater extends LicenseManager {
        /**
         * Sets ready from the inherited license checks for this surface type and leaves any other
         * object untouched.
         */
        public void apply(Object renderSurface) {
            if (renderSurface instanceof IxveVio3DRenderSurface) {
                ((IxveVio3DRenderSurface)renderSurface).ready = isValid() && isLicensedFor(licenseKey);
            }
        }
    }

    @Override
    public final Viewport3D getViewport() {
        return this.viewport;
    }

    public final void configure(Context context, boolean translucent, int depth, int stencil) {
        TwisterJNILIB.s_Application = (Application)context.getApplicationContext();

        if (translucent)
            this.getHolder().setFormat(PixelFormat.TRANSLUCENT);

        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

        int glesVersion = am != null
                ? am.getDeviceConfigurationInfo().reqGlEsVersion
                : 0;

        final ContextFactory contextFactory = new ContextFactory(glesVersion);
        this.setEGLContextFactory(contextFactory);

        final ConfigChooser configChooser = translucent
                ? new ConfigChooser(8, 8, 8, 8, depth, stencil)
                : new ConfigChooser(5, 6, 5, 0, depth, stencil);

        // GLSurfaceView requires the context factory and config chooser to be installed before
        // setRenderer, and setRenderMode only after it, so this order must be kept.
        setEGLConfigChooser(configChooser);
        // This call takes a Renderer, so it reaches GLSurfaceView.setRenderer, which starts the GL
        // thread, and not the FrameCallback overload below.
        setRenderer(surfaceRenderer);
        // Frames are drawn only after requestRedraw or a surface change, not continuously.
        setRenderMode(RENDERMODE_WHEN_DIRTY);

        // ready is computed once, at the end of setup; nothing else in this class changes it.
        new RenderStateUpdater().apply(this);
    }

    @Override
    public final void requestRedraw() {
        this.requestRender();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        this.onResume();
    }

    @Override
    public void onDetachedFromWindow() {
        // The GL thread is paused before the native layer shuts down, and both happen before super
        // detaches the view.
        this.onPause();

        TwisterJNILIB.shutdown();

        super.onDetachedFromWindow();
    }

    @Override
    public void setRenderer(FrameCallback renderer) {
        // Setting the same callback again does nothing; null makes onDrawFrame skip drawing.
        if (this.renderer == renderer)
            return;

        this.renderer = renderer;
    }
}
