/*
 * Base for a modifier-bound component that keeps an anchor point, an enabled flag and references
 * resolved from an AttachContext. The static attach wires a component to an initialized modifier:
 * service locator first, then style from the theme, then enabled state. setServiceLocator resolves
 * the modifier as elementType and the themed host and clears the anchor; reset drops both
 * references and resets the attachment. An anchor with NaN coordinates counts as unset.
 */
package unnamed;

import android.graphics.PointF;

public abstract class RenderableSeriesBase<T extends ChartModifierBase> implements SceneController, Styleable {

    public final AttachmentState attachment = new AttachmentState();

    /**
     * NaN in either coordinate marks the anchor as unset; hasAnchorPoint tests both.
     */
    public PointF anchorPoint = new PointF(Float.NaN, Float.NaN);

    public final Class<T> elementType;
    public T renderable;
    public ThemedSurfaceHost themeContext;
    public boolean enabled;

    public RenderableSeriesBase(Class<T> elementType) {
        this.elementType = elementType;
    }

    public void updateEnabledState(boolean isEnabled) {
        // Reapplies the stored anchor only when enabling with both coordinates set; disabling, or
        // an unset anchor, resets state instead.
        if (isEnabled && hasAnchorPoint()) {
            setAnchorPoint(anchorPoint, true);
        } else {
            resetState();
        }
    }

    public static void attach(RenderableSeriesBase series, ChartModifierBase renderable, boolean isEnabled) {

        // An uninitialized modifier leaves the series completely untouched.
        if (!renderable.isInitialized()) return;

        final AttachContext context = renderable.getServices();

        // Order matters: setServiceLocator fills renderable and themeContext before style and
        // enabled state are applied.
        series.setServiceLocator(context);
        series.applyStyle(LicenseHelper.getStyleContext(context.getService(ThemedSurfaceHost.class).getTheme()));
        series.setEnabled(isEnabled);
    }

    @Override
    public void reset() {
        resetState();

        // Drops the modifier and theme host references so nothing from the old attachment is kept.
        renderable = null;
        themeContext = null;

        attachment.reset();
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setServiceLocator(AttachContext services) {
        attachment.setServiceLocator(services);

        // The located modifier goes through Preconditions.cast with elementType, so renderable is
        // typed as T.
        renderable = (T) Preconditions.cast(services.getService(ChartModifierBase.class), elementType);

        themeContext = services.getService(ThemedSurfaceHost.class);

        clearAnchorPoint();
    }

    public boolean hasAnchorPoint() {
        return !Float.isNaN(anchorPoint.x) && !Float.isNaN(anchorPoint.y);
    }

    public final void setEnabled(boolean enabled) {

        // An unchanged value returns early, so repeated calls keep the current anchor.
        if (this.enabled == enabled) return;

        this.enabled = enabled;
        // A fresh NaN point replaces the old object before updateEnabledState runs, so any earlier
        // anchor is dropped.
        anchorPoint = new PointF(Float.NaN, Float.NaN);

        updateEnabledState(enabled);
    }

    @Override
    public final boolean isInitialized() {
        return attachment.isInitialized();
    }

    @Override
    public void applyStyle(StyleContext style) {

    }

    public void setAnchorPoint(PointF point, boolean fromUser) {
        // PointF.set copies the coordinates, so the caller's object is not kept.
        anchorPoint.set(point);
    }

    public void setHoverPoint(PointF hoverPoint, boolean fromUser) {
        anchorPoint.set(hoverPoint);
    }

    public void setDragPoint(PointF pointF, boolean fromUser) {
        anchorPoint.set(pointF);
    }

    public void resetState() {

        clearAnchorPoint();
    }

    public final void clearAnchorPoint() {
        // Resets in place to the NaN marker, keeping the same PointF instance.
        anchorPoint.set(Float.NaN, Float.NaN);
    }
}
