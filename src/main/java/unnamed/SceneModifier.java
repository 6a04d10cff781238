/*
 * Contract a 3D surface modifier exposes: accessors for its surface, context and modifier surface,
 * plus four no-argument hooks the surface invokes.
 */
package unnamed;

import android.content.Context;

/**
 * A modifier of a 3D surface: the surface it acts on, and the hooks the surface calls when it
 * renders, updates, lays out or refreshes.
 */
public interface SceneModifier {
    SceneChart getSurface();

    Context getContext();

    ModifierSurface getModifierSurface();

    void onRender();

    void onUpdate();

    void onLayoutChanged();

    void onRefresh();
}
