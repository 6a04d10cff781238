package unnamed;

import android.content.Context;

/**
 * The view of an axis on its surface: it takes the axis's layout rect, the touches on the axis
 * and the annotations placed on the axis.
 */
public class DefaultModifierEventListener extends SurfaceLayout implements ModifierEventListener {
    public Axis2 axis;

    public DefaultModifierEventListener(Context context) {
        super(context);
    }

    @Override
    public void onEvent(Axis2 axis) {
        this.axis = axis;
    }
}
