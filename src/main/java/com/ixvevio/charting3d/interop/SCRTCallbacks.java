/*
 * Wraps a native callbacks object. getCallBacks() builds a wrapper with ownership false, so
 * delete() on it only drops the pointer. The setters choose the world and the overlays, and
 * onUpdate and onDrawFrame forward each frame's step and draw to the native side. Every call
 * passes both the pointer and this.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to the engine callbacks the render surface registers when it starts the engine: they
 * update and draw the active world each frame, with its main light and overlays.
 */
public class SCRTCallbacks {
    private transient long cPtr;
    public transient boolean swigCMemOwn;

    public SCRTCallbacks(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.cPtr = cPtr;
    }

    public static long getCPtr(SCRTCallbacks obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_SCRTCallbacks(cPtr);
            }

            cPtr = 0L;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public static SCRTCallbacks getCallBacks() {
        // A 0 pointer from the native side becomes null, so callers must check the result before
        // use.
        final long cPtr = IxveVio3DNativeJNI.SCRTCallbacks_getCallBacks();
        return cPtr == 0L ? null : new SCRTCallbacks(cPtr, false);
    }

    public TSRLight getMainLight() {
        // The light wrapper is built with ownership false and anew on each call, so deleting it
        // never frees the light.
        return new TSRLight(IxveVio3DNativeJNI.SCRTCallbacks_getMainLight(cPtr, this), false);
    }

    public void setDrawFps(boolean drawFps) {
        IxveVio3DNativeJNI.SCRTCallbacks_setDrawFps(cPtr, this, drawFps);
    }

    public void setDrawXyzGizmo(boolean drawXyzGizmo) {
        IxveVio3DNativeJNI.SCRTCallbacks_setDrawXyzGizmo(cPtr, this, drawXyzGizmo);
    }

    public void setActiveWorld(SCRTSceneWorld world) {
        // A null world passes pointer 0.
        IxveVio3DNativeJNI.SCRTCallbacks_setActiveWorld(cPtr, this, SCRTSceneWorld.getCPtr(world), world);
    }

    public void onUpdate(float dt) {
        IxveVio3DNativeJNI.SCRTCallbacks_onUpdate(cPtr, this, dt);
    }

    public void onDrawFrame() {
        IxveVio3DNativeJNI.SCRTCallbacks_onDrawFrame(cPtr, this);
    }

    public boolean isVertexTexturesSupported() {
        return IxveVio3DNativeJNI.SCRTCallbacks_isVertexTexturesSupported(cPtr, this);
    }

}
