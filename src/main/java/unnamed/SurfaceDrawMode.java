/*
 * Surface rendering modes, each packing its wireframe, solid and contour switches into one flag
 * integer.
 */
package unnamed;

public enum SurfaceDrawMode {
    SolidWireframe(true, true, false),
    Wireframe(true, false, false),
    SolidMesh(false, true, false),
    Contours(false, false, true),
    SolidWithContours(false, true, true),
    SolidWireframeWithContours(true, true, true);

    public final int flagBits;

    SurfaceDrawMode(boolean drawWireframe, boolean drawSolid, boolean drawContours) {
        // Solid is 1, wireframe 2 and contours 4; SolidWithContours gives 1|4 = 5, and
        // SolidWireframeWithContours gives 7.
        flagBits = (((drawWireframe ? 2 : 0) | (drawSolid ? 1 : 0)) | (drawContours ? 4 : 0));
    }
}
