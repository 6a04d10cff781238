package unnamed;

import android.content.Context;
import android.graphics.Rect;

/**
 * The view of an axis on its surface: it takes the axis's layout rect, the touches on the axis
 * and the annotations placed on the axis.
 */
public class DefaultModifierEventListener extends SurfaceLayout implements ModifierEventListener, ChartRenderable {
    public Axis2 axis;

    public DefaultModifierEventListener(Context context) {
        super(context);
    }

    @Override
    public void onEvent(Axis2 axis) {
        this.axis = axis;
    }

    /**
     * The annotations on the axis are laid out in the axis's rect.
     */
    @Override
    public int getLayoutWidth() {
        return axis.getLayoutWidth();
    }

    @Override
    public int getLayoutHeight() {
        return axis.getLayoutHeight();
    }

    @Override
    public Rect getLayoutRect() {
        return axis.getLayoutRect();
    }

    @Override
    public void layoutArea(int left, int top, int right, int bottom) {
        layout(left, top, right, bottom);
    }
}
