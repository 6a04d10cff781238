package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Base text view for series tooltips with a padded, stroked background. Subclasses show the
 * supplied series info in {@link #applyInfo}.
 */
public abstract class SeriesTooltip<T extends SeriesInfo<?>> extends VisitableTextView implements ChartSeriesHost {

    public final T seriesInfo;

    public final RenderableSeries renderableSeries;

    /**
     * One drawable instance; the color and stroke setters change it in place.
     */
    public final GradientDrawable background = new GradientDrawable();

    public final int strokeWidth;

    public boolean attached;

    public SeriesTooltip(Context context, T seriesInfo) {
        super(context);

        this.seriesInfo = seriesInfo;
        this.renderableSeries = seriesInfo.renderableSeries;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 3dp of padding and a 2dp stroke. At a density of 2, these are 6px and 4px.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics));
        this.setPadding(padding, padding, padding, padding);
        this.strokeWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics));
        this.setBackground(background);
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }

    @Override
    public void attachTo(AttachContext attachController) {
        // The attach state is only tracked here; nothing else happens.
        attached = true;
    }

    @Override
    public void detach() {
        attached = false;
    }

    @Override
    public void clear() {
        // Clears only the series info. renderableSeries and the colors are kept.
        seriesInfo.clear();
    }

    @Override
    public final RenderableSeries getRenderableSeries() {
        return renderableSeries;
    }

    public final SeriesInfo getSeriesInfo() {
        return seriesInfo;
    }

    /**
     * Called with the updated series info; implementations refresh the tooltip UI from it.
     *
     * @param seriesInfo Series info instance
     */
    public abstract void applyInfo(T seriesInfo);

    @Override
    public void onSeriesUpdate(DrawBatch info) {
        // The model is updated before applyInfo, so subclasses read the new values.
        seriesInfo.update(info);
        applyInfo(seriesInfo);
    }

    /**
     * Sets the tooltip background, stroke and text colors based on input segment color.
     *
     * @param color segment color
     */
    public final void setSeriesColor(int color) {
        // The background is the segment color at 0.7 opacity.
        setTooltipBackgroundColor(ColorUtils.withAlpha(color, 0.7f));
        setTooltipStroke(color);
        // The text color is derived from seriesInfo.seriesColor, so it does not change with the
        // color argument.
        setTooltipTextColor(ColorUtils.textColorFor(seriesInfo.seriesColor));
    }

    @Override
    public final void setTooltipBackgroundColor(int color) {
        background.setColor(color);
    }

    @Override
    public final void setTooltipStroke(int color) {
        background.setStroke(strokeWidth, color);
    }

    @Override
    public final void setTooltipTextColor(int color) {
        setTextColor(color);
    }

}
