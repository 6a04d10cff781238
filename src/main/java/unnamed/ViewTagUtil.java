/*
 * Stores a ViewTagData on a view under the ViewIds2.viewId tag key.
 */
package unnamed;

import android.view.View;

public final class ViewTagUtil {

    public static void setViewTag(View view, ViewTagData param) {
        view.setTag(ViewIds2.viewId, param);
    }
}
