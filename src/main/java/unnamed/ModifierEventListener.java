package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The view of an axis on the chart surface; the surface adds and removes it as the axis comes and
 * goes.
 */
public interface ModifierEventListener extends ViewAttacher, HitTestMode {
    /**
     * Receives the Axis2 that the event concerns.
     */
    void onEvent(Axis2 xAxisSide);

    View getView();

    Context getContext();

    void setVisibility(int visibility);

    void layout(int left, int top, int right, int bottom);
}
