/*
 * Wraps a native texture whose size is fixed at construction. Callers push pixel data with
 * updateTexture and read the size back through getWidth and getHeight. Those two query the native
 * object on every call rather than any Java field.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java handle to a native texture of width x height ARGB pixels. swigCMemOwn says whether delete()
 * frees the native texture or only drops the pointer.
 */
public class TSRTexture {
    private transient long cPtr;
    public transient boolean swigCMemOwn;

    public TSRTexture(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.cPtr = cPtr;
    }

    public static long getCPtr(TSRTexture obj) {
        return null == obj ? 0L : obj.cPtr;
    }

    public synchronized void delete() {
        if (0L != cPtr) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_TSRTexture(cPtr);
            }

            cPtr = 0L;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public TSRTexture(int width, int height) {
        // The native texture is created with the given width and height and is owned by this
        // handle.
        this(IxveVio3DNativeJNI.new_TSRTexture(width, height), true);
    }

    public void updateTexture(int[] pixels) {
        // The whole int array is passed with cPtr on every call.
        IxveVio3DNativeJNI.TSRTexture_updateTexture(cPtr, this, pixels);
    }

    public int getWidth() {
        // Nothing is cached in Java, so each call crosses into native code.
        return IxveVio3DNativeJNI.TSRTexture_getWidth(cPtr, this);
    }

    public int getHeight() {
        return IxveVio3DNativeJNI.TSRTexture_getHeight(cPtr, this);
    }

}
