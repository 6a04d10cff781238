/*
 * Drives a native scene world through the globally registered SCRTCallbacks. resize re-initializes
 * the world with the current worldDimensions and makes it the active world. drawFrame then aims
 * the main light along the camera's view, passes the fps and gizmo flags, advances one fixed time
 * step and draws. resize and dispose hold a lock on the class object, so world initialization and
 * deletion never run at the same time across instances. When no callbacks are registered, drawing
 * and vertex-texture queries do nothing.
 */
package unnamed;

import com.ixvevio.charting3d.interop.SCRTCallbacks;
import com.ixvevio.charting3d.interop.SCRTSceneWorld;
import com.ixvevio.charting3d.interop.TSRCamera;
import com.ixvevio.charting3d.interop.TSRVector4;

public final class SceneWorldRenderer extends ResourceBase implements Viewport3D
{
    /**
     * Fixed step handed to onUpdate on every frame, whatever time has really passed between
     * frames.
     */
    private static final float SPEED = 0.033f;
    public final Vector32 viewDirection = new Vector32();
    public final TSRVector4 lightDirection = new TSRVector4();
    public boolean drawXyzGizmo, drawFps;
    public int viewportWidth;
    public int viewportHeight;
    public volatile boolean disposed = false;

    public final SCRTSceneWorld world = new SCRTSceneWorld();
    public final ObservableVector3 worldDimensions = new ObservableVector3(300.0F, 200.0F, 300.0F);
    public final PointEditor renderQueue;

    /**
     * Loads the native library once, at class initialization, before any instance creates its
     * SCRTSceneWorld.
     */
    static
    {
        NativeLoader.load();
    }

    public SceneWorldRenderer()
    {
        this.renderQueue = new DefaultPointEditor();
    }

    @Override
    public void setLeftHanded(final boolean leftHanded)
    {
        world.setLeftHanded(leftHanded);
    }

    public void drawFrame()
    {
        final SCRTCallbacks callBacks = SCRTCallbacks.getCallBacks();
        // Without registered callbacks the whole frame is skipped, including the light update.
        if (callBacks != null)
        {
            TSRCamera mainCamera = world.getMainCamera();

            // The main light shines along the camera's view direction
            this.viewDirection.subtract(mainCamera.getM_At(), mainCamera.getM_Loc());
            // With the camera at (0,0,10) looking at the origin, the difference is (0,0,-10),
            // which normalizes to (0,0,-1).
            this.viewDirection.normalize();
            // A w of 0 marks a direction, not a point.
            this.lightDirection.assign(viewDirection.getX(), viewDirection.getY(), viewDirection.getZ(), 0.0f);
            callBacks.getMainLight().setM_Direction(lightDirection);

            callBacks.setDrawFps(drawFps);
            callBacks.setDrawXyzGizmo(drawXyzGizmo);
            callBacks.setActiveWorld(world);
            callBacks.onUpdate(SPEED);
            callBacks.onDrawFrame();
        }
    }

    public void resize(final int width, final int height)
    {
        this.viewportWidth = width;
        this.viewportHeight = height;
        // The render queue is emptied before the world is re-initialized.
        this.renderQueue.clear();
        // Shares its lock with dispose, so init cannot overlap deletion of the world.
        synchronized (SceneWorldRenderer.class)
        {
            try
            {
                world.init();
                world.setWorldDimensions(this.worldDimensions);
                final SCRTCallbacks callBacks = SCRTCallbacks.getCallBacks();
                if (callBacks != null)
                {
                    callBacks.setActiveWorld(world);
                }
            } catch (final Exception e)
            {
                // Failures are only logged, so resize returns normally and callers still see the
                // new viewport size.
                Logger.getInstance().logException(e);
            }
        }
    }

    @Override
    public void updateWorldDimensions(final ChangeListener2 listener)
    {
        // Only registers the listener for later changes; the dimensions themselves are not
        // modified here.
        this.worldDimensions.addObserver(listener);
    }

    @Override
    public boolean isVertexTexturesSupported()
    {
        final SCRTCallbacks callBacks = SCRTCallbacks.getCallBacks();
        // Reports false when no callbacks are registered.
        return callBacks != null && callBacks.isVertexTexturesSupported();
    }

    @Override
    public boolean isDrawFps()
    {
        return drawFps;
    }

    @Override
    public void setDrawFps(final boolean drawFps)
    {
        this.drawFps = drawFps;
    }

    @Override
    public PointEditor getRenderQueue()
    {
        return renderQueue;
    }

    @Override
    public boolean isLeftHanded()
    {
        return world.isLeftHanded();
    }

    @Override
    public SCRTSceneWorld getWorld()
    {
        return world;
    }

    @Override
    public boolean isDrawXyzGizmo()
    {
        return drawXyzGizmo;
    }

    @Override
    public void setDrawXyzGizmo(final boolean drawXyzGizmo)
    {
        this.drawXyzGizmo = drawXyzGizmo;
    }

    @Override
    public Vector32 getWorldDimensions()
    {
        return worldDimensions;
    }

    @Override
    public void dispose()
    {
        synchronized (SceneWorldRenderer.class)
        {
            // A second call returns here, so world.delete runs at most once.
            if (disposed)
            {
                return;
            }
            world.delete();
            this.disposed = true;
        }
    }

    @Override
    public void applyFrustumPlanes(final SlotKey slotKey)
    {
        // The flags array needs at least six entries; entries 0 to 5 switch the six clip planes,
        // and the frame is redrawn at once.
        final boolean[] flags = slotKey.flags;
        for (int i = 0; i < 6; i++)
        {
            this.world.setClipPlane(i, flags[i]);
        }
        drawFrame();
    }

    @Override
    public int getViewportWidth()
    {
        return viewportWidth;
    }

    @Override
    public int getViewportHeight()
    {
        return viewportHeight;
    }
}
