/*
 * Tooltip text view of a 3D series: it keeps its series info and pads itself. setSeriesColor
 * recolours one background drawable, kept for the view's lifetime, and picks a text colour to
 * match it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

/**
 * Base text view of the tooltips of 3D series: it shows its series info on a background of the
 * series colour.
 */
public abstract class SeriesViewBase<T> extends VisitableTextView {
    public final T seriesInfo;
    public final GradientDrawable background = new GradientDrawable();

    public SeriesViewBase(Context context, T seriesInfo) {
        super(context);
        this.seriesInfo = seriesInfo;
        // 3dp of padding, as the 2D tooltips have.
        final int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics()));
        setPadding(padding, padding, padding, padding);
        setBackground(background);
    }

    /**
     * The background takes the colour at 0.7 opacity, the text a colour readable on it.
     */
    public final void setSeriesColor(int color) {
        background.setColor(ColorUtils.withAlpha(color, 0.7f));
        setTextColor(ColorUtils.textColorFor(color));
    }
}
