package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.ixvevio.examples.R;

/**
 * The values of one chart theme, read from the theme's attributes.
 */
public class StyleContext {
    public final int themeId;
    public final Context context;

    public StyleContext(Context context, int themeId) {
        this.themeId = themeId;
        this.context = new ContextThemeWrapper(context, themeId);
    }

    public final int getTheme() {
        return themeId;
    }

    public final int getBackgroundResource() {
        return getResourceId(R.attr.ixvevioSurfaceBackground);
    }

    public final int getColorMapBackgroundResource() {
        return getResourceId(R.attr.ixvevioColorMapBackground);
    }

    public final int getTooltipBackgroundResource() {
        return getResourceId(R.attr.ixvevioTooltipBackground);
    }

    /**
     * Returns 0 when the theme does not set the attribute.
     */
    public final int getResourceId(int attr) {
        final TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.resourceId : 0;
    }
}
