/*
 * Keeps a position and a visible flag for a crosshair part. Each render call first does the
 * entity's own render, then, only while visible, hands the position and the chart's current world
 * size to the subclass's render.
 */
package unnamed;

import com.ixvevio.charting3d.interop.SCRTLinesMesh;

/**
 * A scene entity the 3D crosshair modifier draws at the hit point (its lines or planes): hidden
 * until shown at a position, then drawn each frame there, inside the world box of the surface
 * (centred on X and Z, Y from 0 to the world's height).
 */
public abstract class Renderable extends SceneEntity {
    public final SurfaceModifier2 parent;
    public final SceneChart chart;
    public final Vector3 position = new Vector3();
    public boolean visible;

    public Renderable(SurfaceModifier2 parent) {
        this.parent = parent;
        // The parent modifier's services must already hold a SceneChart when this is built.
        this.chart = parent.getServices().getService(SceneChart.class);
        position.reset();
    }

    public final void setPosition(Vector3 position) {
        this.position.copyFrom(position);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        this.visible = visible;
    }

    public abstract void render(Vector3 pos, Vector32 size);

    @Override
    public void render() {
        super.render();
        if (visible) {
            // The world size is read on every frame, so a resized world box is followed without
            // setting anything again.
            render(position, chart.getWorldDimensions());
        }
    }

    public final SCRTLinesMesh createLineMesh(float thickness, boolean isStrips, boolean isAntialiased) {
        return new SCRTLinesMesh(thickness, isStrips, isAntialiased);
    }

    public void dispose() {
        delete();
    }
}
