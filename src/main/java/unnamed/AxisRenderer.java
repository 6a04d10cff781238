/*
 * Draws 3D guide lines for a chart box from a point in world space. render first runs
 * computeOffset, which picks, on each axis, the box face turned away from the camera and stores it
 * in the shared offset field. It then draws three segments from the point to those faces. Unless
 * the parent's crosshair type is None, it also draws crosshair lines on the planes chosen by bits
 * of parent.getRawY(). Both draw methods read offset, so computeOffset must run before them, as
 * render does.
 */
package unnamed;

import com.ixvevio.charting3d.interop.SCRTLinesMesh;
import com.ixvevio.charting3d.interop.TSRVector3;

public class AxisRenderer extends Renderable {
    /**
     * Holds the far-face coordinate on each axis after computeOffset, and is also reused there as
     * a scratch unit vector.
     */
    public final Vector32 offset = new Vector32();

    public AxisRenderer(SurfaceModifier2 renderSurface) {
        super(renderSurface);
    }

    public final void drawCrosshairs(Vector3 worldCenter) {
        FillStyle fill = parent.getStyle();
        SCRTLinesMesh geo = createLineMesh(fill.strokeWidth, false, fill.antiAlias);
        geo.setVertexColor(fill.color);
        float dx = offset.getX();
        float dy = offset.getY();
        float dz = offset.getZ();
        float cx = worldCenter.x;
        float cy = worldCenter.y;
        float cz = worldCenter.z;
        // Vertices go in pairs, and each pair starts at the center and changes one coordinate to
        // the offset: first z, then y, then x.
        geo.setVertex3(cx, cy, cz);
        geo.setVertex3(cx, cy, dz);
        geo.setVertex3(cx, cy, cz);
        geo.setVertex3(cx, dy, cz);
        geo.setVertex3(cx, cy, cz);
        geo.setVertex3(dx, cy, cz);
        geo.freeze();
        geo.draw();
    }

    public final void drawPlanes(Vector3 worldCenter, Vector32 size) {
        FillStyle fill = parent.getStyle();
        int axes = parent.getRawY();
        float startX;
        float startY;
        float startZ;
        float endX;
        float endY;
        float endZ;
        // Angular spans run from the far face to the center. Otherwise they cover the whole box,
        // centred on zero in x and z and running from 0 to full height in y. For example, size (4,
        // 2, 6) gives x -2..2, y 0..2 and z -3..3.
        if (parent.getCrosshair() == CrosshairType.Angular) {
            startX = offset.getX();
            startY = offset.getY();
            startZ = offset.getZ();
            endX = worldCenter.x;
            endY = worldCenter.y;
            endZ = worldCenter.z;
        } else {
            endX = size.getX() * 0.5f;
            endZ = size.getZ() * 0.5f;
            endY = size.getY();
            startZ = -endZ;
            startX = -endX;
            startY = 0.0f;
        }
        // Bit 1 draws in the plane at the far z, bit 2 at the far y and bit 4 at the far x. For
        // example, axes = 5 draws the first and third sets and skips the second.
        boolean xy = (axes & 1) != 0;
        boolean xz = (axes & 2) != 0;
        boolean yz = (axes & 4) != 0;
        if (xy) {
            SCRTLinesMesh geo = createLineMesh(fill.strokeWidth, false, fill.antiAlias);
            geo.setVertexColor(fill.color);
            // Each plane holds two crossing segments through the center's projection: one along
            // the first axis of the plane and one along the second.
            float dz = offset.getZ();
            geo.setVertex3(startX, worldCenter.y, dz);
            geo.setVertex3(endX, worldCenter.y, dz);
            geo.setVertex3(worldCenter.x, startY, dz);
            geo.setVertex3(worldCenter.x, endY, dz);
            geo.freeze();
            geo.draw();
        }
        if (xz) {
            SCRTLinesMesh geo = createLineMesh(fill.strokeWidth, false, fill.antiAlias);
            geo.setVertexColor(fill.color);
            float dy = offset.getY();
            geo.setVertex3(startX, dy, worldCenter.z);
            geo.setVertex3(endX, dy, worldCenter.z);
            geo.setVertex3(worldCenter.x, dy, startZ);
            geo.setVertex3(worldCenter.x, dy, endZ);
            geo.freeze();
            geo.draw();
        }
        if (yz) {
            SCRTLinesMesh geo = createLineMesh(fill.strokeWidth, false, fill.antiAlias);
            geo.setVertexColor(fill.color);
            float dx = offset.getX();
            geo.setVertex3(dx, startY, worldCenter.z);
            geo.setVertex3(dx, endY, worldCenter.z);
            geo.setVertex3(dx, worldCenter.y, startZ);
            geo.setVertex3(dx, worldCenter.y, endZ);
            geo.freeze();
            geo.draw();
        }
        parent.isSelected();
    }

    // Places the offset on the box faces turned away from the camera.
    public final void computeOffset(Vector32 size) {
        // n points from the camera's target to the camera.
        TSRVector3 n = new TSRVector3();
        n.subtract(chart.getCamera().getPosition(), chart.getCamera().getTarget());
        float dx = size.getX() * 0.5f;
        float dz = size.getZ() * 0.5f;
        // offset is loaded with each unit axis in turn to read one component of n, then the last
        // assign overwrites it with the result. For example, a camera on the +x side gives n.x > 0
        // and x = -dx. A camera above the target gives y = 0, and one below gives y = size.getY().
        offset.assign(1.0f, 0.0f, 0.0f);
        float x = n.dot(offset) > 0.0f ? -dx : dx;
        offset.assign(0.0f, 1.0f, 0.0f);
        float y = n.dot(offset) > 0.0f ? 0.0f : size.getY();
        offset.assign(0.0f, 0.0f, 1.0f);
        float z = n.dot(offset) > 0.0f ? -dz : dz;
        offset.assign(x, y, z);
    }

    @Override
    public void render(Vector3 worldCenter, Vector32 size) {
        // Must come first, because both draw calls read the offset it writes.
        computeOffset(size);
        drawCrosshairs(worldCenter);
        if (parent.getCrosshair() != CrosshairType.None) {
            drawPlanes(worldCenter, size);
        }
    }

    static {
        // Runs once, at class initialization, before any instance is built.
        NativeLoader.load();
    }
}
