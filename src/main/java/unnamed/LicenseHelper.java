/*
 * Turns a theme id into a StyleContext and applies it to the styleable. Each StyleContext is
 * created at most once per id, in a shared map locked by synchronizing on the map itself. The
 * default path uses the shared theme's id when there is one, otherwise the built-in default.
 * getStyleContext only looks up and never creates.
 */
package unnamed;

import android.content.Context;

import com.ixvevio.examples.R;

import java.util.HashMap;

/**
 * Applies chart themes. The StyleContext of a theme is created the first time the theme is
 * applied with a Context and is kept, so getStyleContext finds it by the theme id afterwards.
 */
public final class LicenseHelper {
    public static final int DEFAULT_THEME = R.style.IxveVio_DefaultStyle;

    /**
     * Shared by all callers; every read and write synchronizes on this map.
     */
    public static final HashMap<Integer, StyleContext> styleContexts = new HashMap<>();

    /**
     * The shared theme, once one is assigned (SharedThemeHolder), stands for the default theme.
     */
    public static void applyDefaultTheme(Styleable styleable, Context context) {
        final StyleContext shared = SharedThemeHolder.getInstance();
        applyTheme(styleable, shared != null ? shared.getTheme() : DEFAULT_THEME, context);
    }

    public static void applyTheme(Styleable styleable, int themeId, Context context) {
        StyleContext style;
        synchronized (styleContexts) {
            // The lookup and the put happen under one lock, so two threads applying the same new
            // theme still create only one StyleContext.
            style = styleContexts.get(themeId);
            if (style == null) {
                // The application context is used when there is one, so the cached style does not
                // keep a shorter-lived context; the given context is the fallback.
                style = new StyleContext(context.getApplicationContext() != null ? context.getApplicationContext() : context, themeId);
                styleContexts.put(themeId, style);
            }
        }
        // The style is applied outside the lock, so styling does not block other theme lookups.
        styleable.applyStyle(style);
    }

    /**
     * Returns null for a theme that has not been applied yet.
     */
    public static StyleContext getStyleContext(int themeId) {
        synchronized (styleContexts) {
            return styleContexts.get(themeId);
        }
    }
}
