/*
 * Base of the 3D surface modifiers: it takes the SceneChart from the attach context, keeps it in
 * surface, and clears it on detach. The four scene hooks are empty defaults for subclasses to
 * override. The context, modifier surface and camera getters all route through the stored surface
 * and return null when the modifier is not attached.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;

public abstract class SceneModifierBase extends ChartModifierBase implements SceneModifier {
    public SceneChart surface;

    public SceneModifierBase() {
        // Registers this object as the SceneModifier in its own service container at construction,
        // before any attach.
        serviceContainer.register(SceneModifier.class, this);
    }

    @Override
    public void onRender() {
    }

    @Override
    public void onUpdate() {
    }

    @Override
    public void onLayoutChanged() {
    }

    @Override
    public void onDetached() {
        // After detach, getSurface and getCamera return null.
        this.surface = null;
        super.onDetached();
    }

    @Override
    public final SceneChart getSurface() {
        return this.surface;
    }

    @Override
    public void onRefresh() {
    }

    @Deprecated
    public final boolean hitTest(PointF point, HitTestMode mode) {
        // Needs an attached surface, because surface is used here without a null check.
        return this.surface.hitTestPoint(point, mode);
    }

    public final ChartCamera getCamera() {
        // Checks surface itself rather than the container's initialized state, so it is null-safe
        // whenever surface is unset.
        return this.surface != null ? this.surface.getCamera() : null;
    }

    @Override
    public final Context getContext() {
        // Returns null while detached. When attached, surface is expected to be set, so it is
        // dereferenced without a null check.
        return serviceContainer.isInitialized() ? this.surface.getContext() : null;
    }

    @Override
    public final ModifierSurface getModifierSurface() {
        // Same rule as getContext: null while detached.
        return serviceContainer.isInitialized() ? this.surface.getModifierSurface() : null;
    }

    @Override
    public void onAttached(AttachContext context) {
        this.surface = context.getService(SceneChart.class);
        // The base applies the theme style as soon as the modifier attaches, once the surface is set.
        super.onAttached(context);
    }
}
