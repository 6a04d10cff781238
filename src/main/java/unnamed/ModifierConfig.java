/*
 * Pairs a modifier type with its priority and gives the attach, detach, reset and pointer hooks
 * empty bodies, so a subclass overrides only the ones it needs.
 */
package unnamed;

import android.graphics.PointF;

/**
 * What a touch modifier is set up with: its own type and its priority among the modifiers. It is
 * the modifier's own behaviour too: the touch modifier base attaches and detaches it with the
 * modifier and hands it the finger going down, moving and lifting (or the drag being cancelled).
 * A plain config does nothing with them; the 3D crosshair's (Renderer) hit-tests there.
 */
public class ModifierConfig<T> {
    /**
     * The class of the modifier this config belongs to.
     */
    public final Class<T> modifierType;
    /**
     * The modifier's place among the modifiers; ModifierDefaults gives 0 as the default.
     */
    public final int priority;

    public ModifierConfig(Class<T> modifierType, int priority) {
        this.modifierType = modifierType;
        this.priority = priority;
    }

    /**
     * Called once the modifier is attached, with the modifier's services.
     */
    public void onAttachedTo(AttachContext services) {
    }

    /**
     * Called before the modifier is detached.
     */
    public void onDetach() {
    }

    /**
     * Drops what the last touch left; called when a drag is cancelled.
     */
    public void reset() {
    }

    public void onPointerDown(PointF point, boolean fromUser) {
    }

    public void onPointerMove(PointF point, boolean fromUser) {
    }

    public void onPointerUp(PointF point, boolean fromUser) {
    }
}
