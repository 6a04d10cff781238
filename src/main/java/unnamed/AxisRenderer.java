package unnamed;

import com.ixvevio.charting3d.interop.TSRVector3;

public class AxisRenderer extends Renderable {
    public final Vector3 offset = new Vector3();

    public AxisRenderer(RenderSurface renderSurface) {
        super(renderSurface);
    }

    /**
     * Draws three segments from the center, one along each axis, ending on the offset faces.
     * Vertices come in pairs, with the center first. The mesh is frozen before drawing.
     */
    public final void drawCrosshairs(PointF3 worldCenter) {
        FillStyle fill = parent.getLineStyle();
        LineMesh geo = createLineMesh(fill.thickness, false, fill.antiAliased);
        geo.setVertexColor(fill.color);
        float dx = offset.getX();
        float dy = offset.getY();
        float dz = offset.getZ();
        float cx = worldCenter.x;
        float cy = worldCenter.y;
        float cz = worldCenter.z;
        geo.setVertex3(cx, cy, cz);
        geo.setVertex3(cx, cy, dz);
        geo.setVertex3(cx, cy, cz);
        geo.setVertex3(cx, dy, cz);
        geo.setVertex3(cx, cy, cz);
        geo.setVertex3(dx, cy, cz);
        geo.freeze();
        geo.draw();
    }

    public final void drawPlanes(PointF3 worldCenter, Vector3 size) {
        FillStyle fill = parent.getLineStyle();
        // Bits of this value pick the planes: 1 draws at z = offset z, 2 at y = offset y, 4 at x =
        // offset x. For example, 5 draws the first and third.
        int axes = parent.getRawY();
        float startX;
        float startY;
        float startZ;
        float endX;
        float endY;
        float endZ;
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
        boolean xy = (axes & 1) != 0;
        boolean xz = (axes & 2) != 0;
        boolean yz = (axes & 4) != 0;
        if (xy) {
            LineMesh geo = createLineMesh(fill.thickness, false, fill.antiAliased);
            geo.setVertexColor(fill.color);
            float dz = offset.getZ();
            geo.setVertex3(startX, worldCenter.y, dz);
            geo.setVertex3(endX, worldCenter.y, dz);
            geo.setVertex3(worldCenter.x, startY, dz);
            geo.setVertex3(worldCenter.x, endY, dz);
            geo.freeze();
            geo.draw();
        }
        if (xz) {
            LineMesh geo = createLineMesh(fill.thickness, false, fill.antiAliased);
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
            LineMesh geo = createLineMesh(fill.thickness, false, fill.antiAliased);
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
    public final void computeOffset(Vector3 size) {
        TSRVector3 n = parent.getViewport().getCamera().getForward();
        float dx = size.getX() * 0.5f;
        float dz = size.getZ() * 0.5f;
        offset.assign(1.0f, 0.0f, 0.0f);
        float x = n.dot(offset) > 0.0f ? -dx : dx;
        offset.assign(0.0f, 1.0f, 0.0f);
        float y = n.dot(offset) > 0.0f ? 0.0f : size.getY();
        offset.assign(0.0f, 0.0f, 1.0f);
        float z = n.dot(offset) > 0.0f ? -dz : dz;
        offset.assign(x, y, z);
    }

    @Override
    public void render(PointF3 worldCenter, Vector3 size) {
        // This must run first, because both draw methods read offset.
        computeOffset(size);
        drawCrosshairs(worldCenter);
        if (parent.getCrosshair() != CrosshairType.None) {
            drawPlanes(worldCenter, size);
        }
    }

    static {
        NativeLibraryLoader.ensureLoaded();
    }
}
