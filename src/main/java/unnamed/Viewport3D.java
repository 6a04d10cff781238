/*
 * Contract between a 3D surface and its viewport. The engine world, render queue and pixel size
 * are read through getters. Handedness, the XYZ gizmo and the FPS readout are switched through
 * getter and setter pairs.
 */
package unnamed;

import com.ixvevio.charting3d.interop.SCRTSceneWorld;

/**
 * The viewport a 3D surface draws into: the engine's scene world, its size in pixels, the world
 * dimensions, the entity ids handed out to scene entities and what is drawn besides the scene.
 */
public interface Viewport3D extends Closeable2 {
    SCRTSceneWorld getWorld();

    Vector32 getWorldDimensions();

    /**
     * Registers a listener told whenever the world dimensions change.
     */
    void updateWorldDimensions(ChangeListener2 listener);

    PointEditor getRenderQueue();

    boolean isLeftHanded();

    void setLeftHanded(boolean leftHanded);

    boolean isDrawXyzGizmo();

    void setDrawXyzGizmo(boolean drawXyzGizmo);

    boolean isDrawFps();

    void setDrawFps(boolean drawFps);

    /**
     * Read only: a capability the viewport reports, with no setter.
     */
    boolean isVertexTexturesSupported();

    int getViewportWidth();

    int getViewportHeight();

    /**
     * Applies the clip planes the frame's render state asks for and draws the frame.
     */
    void applyFrustumPlanes(SlotKey slotKey);
}
