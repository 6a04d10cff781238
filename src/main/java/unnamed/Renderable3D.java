/*
 * Base for a 3D scene entity drawn through a renderer of a required class, which is taken from the
 * hosting ChartSurface2's layout. setServiceLocator resolves the host and renderer, marks the
 * entity loaded, and takes its entity id from the render queue; reset hands that id back. render
 * and update do their work only while canRender holds. update calls onUpdate every time and
 * onRefresh only when a refresh is pending, then rebuilds the material from the host's colours,
 * scale and density.
 */
package unnamed;

import com.ixvevio.charting3d.interop.TSRColor4;
import com.ixvevio.charting3d.interop.TSRMaterial;

public abstract class Renderable3D<T extends RenderContext2> extends SceneEntity implements SceneController, VisibilityListener {

    public final Class<T> rendererClass;
    public final TSRMaterial material = new TSRMaterial();

    public boolean visibleFlag;
    public boolean loaded;

    public PointEditor entity;
    public ChartSurface2 axisHost;
    public T renderer;

    /**
     * Starts true, so the first update also runs onRefresh; markRefresh sets it again.
     */
    public volatile boolean needsRefresh = true;

    public Renderable3D(Class<T> layoutClass) {
        this.rendererClass = layoutClass;
        new Renderable3DInitializer().apply(this);
    }

    public abstract void onUpdate(T renderer);

    public abstract void onRefresh(T renderer);

    @Override
    public void reset() {
        // Returns the entity id to the render queue before dropping the references. With loaded
        // false, isInitialized reports false until the next setServiceLocator.
        entity.setPointIndex(getEntityId());
        entity = null;

        axisHost = null;

        renderer = null;

        loaded = false;
    }

    @Override
    public final boolean isInitialized() {
        return loaded;
    }

    @Override
    public final void render() {

        if (canRender()) {
            onRender(renderer);

            super.render();
        }
    }

    @Override
    public final void update(float delta) {
        if (canRender()) {

            updateRenderable(renderer);

            super.update(delta);
        }
    }

    public void markRefresh() {
        needsRefresh = true;
    }

    public void setVisibleState(boolean visibleState) {
        setVisible(visibleState);
    }

    public void onRender(T renderer) {
    }

    /**
     * onUpdate runs on every update, but onRefresh runs only after markRefresh. It also runs on
     * the first update, because the flag starts true. The flag is cleared even if onRefresh
     * throws.
     */
    public void updateRenderable(T renderer) {
        onUpdate(renderer);

        if (needsRefresh) {
            try {
                onRefresh(renderer);
            } finally {
                needsRefresh = false;
            }
        }

        updateMaterial();
    }

    public boolean matchesEntity(int modelId, int entityId) {
        return entityId >= 0 && getEntityId() == modelId;
    }

    public final boolean canRender() {
        // renderer and axisHost are dereferenced here, so setServiceLocator must have run first.
        // visibleFlag is set only through setVisibleFlag.
        return renderer.isReady() && visibleFlag && axisHost.canRender();
    }

    @Override
    public void onVisibilityChanged(VisibilityChangeEvent e) {
        setVisibleState(e.isVisible());
    }

    @Override
    public void setServiceLocator(AttachContext container) {

        new Renderable3DInitializer().apply(this);

        // The host's layout is checked against rendererClass before being stored as the renderer.
        renderer = (T) Preconditions.cast((axisHost = container.getService(ChartSurface2.class)).getLayout(), rendererClass);
        loaded = true;

        // The render queue doubles as `entity`, and its point index becomes this entity's id.
        setEntityId((entity = axisHost.getParentSurface().getViewport3D().getRenderQueue()).getPointIndex());
    }

    public void setEntityFromId(HitTestInfo info, long entityId) {
        // The high word carries the model id and the low word the point (vertex) index.
        int mid = SelectionPassController.highWord(entityId);
        int eid = SelectionPassController.lowWord(entityId);

        // A hit needs a non-negative low word and a high word equal to this entity's id. With a
        // model id of 5, an entity id of 12 and getEntityId() of 5, it is a hit with point and
        // vertex index 12.
        info.isHit = matchesEntity(mid, eid);
        info.pointIndex = eid;
        info.vertexId = eid;
    }

    public final void updateMaterial() {
        assignSpecular(material.getM_vSpecularColor(), axisHost.getSpecularColor(), axisHost.getScale());
        assignDiffuse(material.getM_vDiffuseColor(), axisHost.getSurfaceWidth(), axisHost.getScale());

        // The host's density is written to the X component of the specular power and bumpiness
        // vector.
        material.getM_vSpecularPowerBumpiness().setX(axisHost.getDensity());

        setMaterial(material);
    }

    public static void assignSpecular(TSRColor4 col4, int color, float scale) {
        // Each channel is divided by scale × 255 and alpha is fixed at 1. With red 255 and scale
        // 2, red becomes 0.5.
        float divisor = scale * 255.0f;
        col4.assign(
                ColorUtils.red(color) / divisor,
                ColorUtils.green(color) / divisor,
                ColorUtils.blue(color) / divisor,
                1.0f);
    }

    public static void assignDiffuse(TSRColor4 col4, int color, float scale) {
        // Channels are normalised to 0–1, and the scale argument becomes the alpha component.
        col4.assign(
                ColorUtils.red(color) / 255.0f,
                ColorUtils.green(color) / 255.0f,
                ColorUtils.blue(color) / 255.0f,
                scale);
    }

    public static boolean setVisibleFlag(Renderable3D serie, boolean f) {
        // Returns the assigned value.
        serie.visibleFlag = f;
        return f;
    }

    /**
     * Need for marking instances as valid
     */
    public static final class Renderable3DInitializer extends LicenseManager {

        /**
         * visibleFlag becomes isValid() && isLicensedFor(licenseKey); this runs in the constructor
         * and again in setServiceLocator.
         */
        public void apply(Object o) {
            if (o instanceof Renderable3D<?>) {
                Renderable3D serie = (Renderable3D) o;
                setVisibleFlag(serie, isValid() && isLicensedFor(licenseKey));
            }
        }
    }
}
