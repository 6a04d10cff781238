/*
 * Static helpers that load Android resources from a context and a resource id. Drawables come
 * through the AndroidX internal resource manager, and colour state lists come through
 * ContextCompat.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

/**
 * The lint suppression covers the restricted-API call to ResourceManagerInternal below.
 */
@SuppressLint({"RestrictedAPI"})
public final class ResourceLoader {

    public static Drawable loadDrawable(final Context context, final int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    public static ColorStateList loadColorStateList(final Context context, final int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }
}
