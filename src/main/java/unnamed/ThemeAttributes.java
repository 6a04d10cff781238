/*
 * Wraps a context in the theme overlay named by the style's overlay attribute, read through the
 * default style attribute and resource. The context comes back unchanged when there is no overlay
 * or when it is already a ContextThemeWrapper with that theme. Otherwise the wrapper also gets the
 * theme set in the attributes applied on top.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import com.google.android.material.R;
import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeAttributes {
    /**
     * Read through the style chain (defStyleAttr and defStyleRes), unlike themeAttrs.
     */
    public static final int[] styleAttrs = {R.attr.materialThemeOverlay};
    /**
     * Index 0 is the platform theme attribute and 1 the library's; the platform one wins when both
     * are set.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};

    public static Context wrapWithTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ContextThemeWrapper newContext;
        int styleRes = getStyleResourceId(context, attrs, defStyleAttr, defStyleRes);
        boolean hasSameTheme = false;
        // Avoids nesting a second wrapper with the same overlay.
        if ((context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == styleRes) {
            hasSameTheme = true;
        }
        if (styleRes == 0 || hasSameTheme) {
            return context;
        }
        ContextThemeWrapper newContext2 = new ContextThemeWrapper(context, styleRes);
        int themeRes = getThemeResourceId(context, attrs);
        if (themeRes != 0) {
            newContext = newContext2;
            // Forced, so the view's own theme attribute overrides values from the overlay.
            newContext.getTheme().applyStyle(themeRes, true);
        } else {
            newContext = newContext2;
        }
        return newContext;
    }

    public static int getThemeResourceId(Context context, AttributeSet attrs) {
        TypedArray tAttrs = context.obtainStyledAttributes(attrs, themeAttrs);
        int appearanceResId = tAttrs.getResourceId(0, 0);
        int themeResId = tAttrs.getResourceId(1, 0);
        tAttrs.recycle();
        // Yields 0 when neither attribute is set, and then no theme is applied.
        if (appearanceResId == 0) {
            return themeResId;
        }
        return appearanceResId;
    }

    public static int getStyleResourceId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // A missing attribute yields 0, which wrapWithTheme takes as no overlay.
        TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int styleId = a.getResourceId(0, 0);
        a.recycle();
        return styleId;
    }
}
