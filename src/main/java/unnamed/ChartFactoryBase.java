/*
 * Keeps the caller's context plus a themed wrapper of it, built once in the constructor, so every
 * builder sharing a factory reads the same theme.
 */
package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * The base of the chart builders' factory: the context the series builders get, and the same
 * context styled with the default chart theme, which the axis and modifier builders read their
 * default styles from. The builder families hang their factory methods off ChartFactory.
 */
public abstract class ChartFactoryBase {
    public final Context context;
    public final Context styledContext;

    public ChartFactoryBase(Context context) {
        this.context = context;
        // The wrapper is made once per factory, not per builder.
        this.styledContext = new ContextThemeWrapper(context, LicenseHelper.DEFAULT_THEME);
    }
}
