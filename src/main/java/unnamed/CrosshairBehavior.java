/*
 * Shows a 3D marker, an axis line or a wall, at the point a touch hits on a 3D chart. Attaching
 * builds the marker from the host's hit area and adds it to the scene's root entity, and detaching
 * removes and disposes it. Every pointer-down and pointer-move first clears the stored position to
 * NaN, then lets the base class handle the event, then shows or hides the marker. Pointer-up and
 * reset hide it. A successful updateHitInfo writes the position vector, and showRenderable places
 * the marker there.
 */
package unnamed;

import android.graphics.PointF;

public class CrosshairBehavior extends Renderer<SurfaceModifier2> {
    /**
     * Read by showRenderable and written only by updateHitInfo and resetPosition.
     */
    public final Vector3 position = new Vector3();
    public Renderable renderable;

    public CrosshairBehavior(int i) {
        super(SurfaceModifier2.class, i);
    }

    @Override
    public void onDetach() {
        // Removes the renderable from the scene before disposing it. Nulling it makes hide and
        // show do nothing.
        if (this.renderable != null) {
            this.services.getService(SceneChart.class).getRootSceneEntity().removeEntity(this.renderable);
            this.renderable.dispose();
            this.renderable = null;
        }
        super.onDetach();
    }

    @Override
    public void onAttachedTo(AttachContext attachContext) {
        super.onAttachedTo(attachContext);
        // This is null for draw modes other than Lines and Planes, and then nothing is added to
        // the scene.
        this.renderable = createRenderable();
        if (this.renderable != null) {
            attachContext.getService(SceneChart.class).getRootSceneEntity().addEntity(this.renderable);
        }
    }

    @Override
    public void reset() {
        super.reset();
        // Hides the marker before the position is cleared, in the same order as onPointerUp, so
        // the marker never stands at a NaN position.
        hideRenderable();
        resetPosition();
    }

    @Override
    public boolean updateHitInfo(HitInfo hitInfo, float f, float f2) {
        boolean update = super.updateHitInfo(hitInfo, f, f2);
        // Position changes only on a hit, so a miss leaves the NaN values from resetPosition.
        if (update) {
            // The labelState of the hit's 3D series info becomes the marker position.
            this.position.copyFrom(hitInfo.getSeriesInfo3D().labelState);
        }
        return update;
    }

    /**
     * NaN marks "no hit"; updateRenderable hides the renderable while these values are NaN.
     */
    public final void resetPosition() {
        this.position.setValues(Float.NaN, Float.NaN, Float.NaN);
    }

    public final void hideRenderable() {
        if (this.renderable != null) {
            this.renderable.setVisible(false);
            // Asks the chart to redraw so the change in visibility appears; nothing happens when
            // there is no renderable.
            this.chart.invalidateElement();
        }
    }

    public final void showRenderable() {
        if (this.renderable != null) {
            // The position is set first, so the marker is already at the new point when it turns
            // visible.
            this.renderable.setPosition(this.position);
            this.renderable.setVisible(true);
            this.chart.invalidateElement();
        }
    }

    public Renderable createRenderable() {
        // The host's hit area decides the marker: Lines gives an AxisRenderer, Planes gives a
        // WallRenderable, and any other mode gives null, so hide and show then do nothing.
        SeriesDrawMode hitArea = this.host.getHitArea();
        if (hitArea == SeriesDrawMode.Lines) {
            return new AxisRenderer(this.host);
        }
        if (hitArea == SeriesDrawMode.Planes) {
            return new WallRenderable(this.host);
        }
        return null;
    }

    // Shown only while the hit point and the stored position are both valid
    public final void updateRenderable() {
        if (Float.isNaN(this.hitPoint.x) || Float.isNaN(this.position.y) || Float.isNaN(this.position.z)) {
            hideRenderable();
        } else {
            showRenderable();
        }
    }

    @Override
    public void onPointerDown(PointF p, boolean z) {
        // Reset first, so a position left from an earlier gesture cannot show the renderable.
        resetPosition();
        super.onPointerDown(p, z);
        updateRenderable();
    }

    @Override
    public void onPointerUp(PointF p, boolean z) {
        // Hides before clearing, so the renderable never moves to a NaN position.
        super.onPointerUp(p, z);
        hideRenderable();
        resetPosition();
    }

    @Override
    public void onPointerMove(PointF p, boolean z) {
        // Each move starts from NaN, so only a hit from this event keeps the renderable visible.
        resetPosition();
        super.onPointerMove(p, z);
        updateRenderable();
    }
}
