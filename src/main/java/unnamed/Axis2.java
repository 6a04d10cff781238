/*
 * Declares what every 2D chart axis offers to the surface, series and modifiers: identity and
 * orientation, the visible, data, maximum and limit ranges, the data scale between values and
 * pixels, tick settings, label formatting, layout, drawing and update suspension. AxisCore
 * implements the range, tick, label, style and suspension parts and leaves scale, layout and
 * drawing to its subclasses. A change of range in AxisCore rebuilds the data scale through
 * updateDataScale before the axis is invalidated, so drawing and pixel conversions use the new
 * bounds.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Map;

/**
 * A 2D chart axis: its id and orientation, its visible, data and limit ranges, the data scale that
 * maps values to pixels, label formatting, layout and drawing.
 */
public interface Axis2 extends Refreshable, DrawCommandListener, HitTestMode {
    /**
     * AxisCollection.getAxisById matches series and annotations to axes by comparing this value
     * with Objects.equals; AxisCore defaults it to "DefaultAxisId".
     */
    String getAxisId();

    boolean isXAxis();

    void setIsXAxis(boolean isXAxis);

    boolean isHorizontal();

    void setOrientation(int orientation);

    com.ixvevio.charting.visuals.axes.AxisAlignment getAxisAlignment();

    void setAxisAlignment(com.ixvevio.charting.visuals.axes.AxisAlignment alignment);

    com.ixvevio.charting.visuals.axes.TickLabelPosition getTickLabelPosition();

    com.ixvevio.charting.visuals.axes.AxisDirection getAxisDirection();

    com.ixvevio.charting.visuals.axes.AutoRangeMode getAutoRange();

    boolean isRenderReversed();

    boolean isVisible();

    CharSequence getAxisTitle();

    void setLabelStyle(FontStyle style);

    void setTitleStyle(FontStyle style);

    /**
     * In AxisCore this is the axis's own live range object: changing its bounds in place calls
     * back into the axis and rebuilds the scale.
     */
    MutableSeries getVisibleRange();

    MutableSeries getVisibleRangeLimit();

    /**
     * In AxisCore this is calculateDataRange(true), while getDataRange is
     * calculateRawDataRange(true).
     */
    MutableSeries getMaximumRange();

    MutableSeries getDataRange();

    /**
     * Duration is in milliseconds; AxisCore applies the range at once when it is zero or less.
     */
    void animateVisibleRange(MutableSeries range, long duration);

    void scroll(float pixels, ClipMode clipMode);

    void zoomBy(double minFraction, double maxFraction);

    MutableSeries calculateDataRange(boolean original);

    MutableSeries calculateRangeForScales(Map<String, DataScale> scales);

    boolean isAutoTicks();

    int getMinorsPerMajor();

    int getMaxAutoTicks();

    Comparable getMajorDelta();

    Comparable getMinorDelta();

    DataScale getDataScale();

    DataScale createDataScaleFor(MutableSeries range);

    CharSequence formatLabel(Comparable value);

    CharSequence formatCursorLabel(Comparable value);

    AxisLabelState createLabelState(Comparable value);

    Rect getLayoutRect();

    int getLayoutWidth();

    int getLayoutHeight();

    AxisSpace getMargins();

    void layout(int left, int top, int right, int bottom);

    void updateLayout();

    void invalidateElement(boolean affectsLayout);

    /**
     * In AxisCore each call makes a new suspender, and the change is drawn when a finished
     * suspender is handed back.
     */
    UpdateSuspender suspendUpdates();

    void onDraw(RenderContext canvas, BrushFactory brushFactory);

    void drawGridLines(RenderContext canvas, BrushFactory brushFactory, RenderGroupCollection annotationLayer);

    void applyTheme(StyleContext context);

    /**
     * Called at the start of each render pass of the surface, before the series get their axes.
     */
    void onRenderPassStart(ViewportState viewport);

    /**
     * AxisCore returns the same lock instance on every call.
     */
    Lock2 createLock();

    FontStyle getLabelStyle();

    FontStyle getTitleStyle();

    AxisPadding getPadding();

    int getLeftPadding();

    int getTopPadding();

    int getRightPadding();

    int getBottomPadding();

    boolean isInverted();

    void setInverted(boolean inverted);

    boolean isAxisEnabled();

    boolean getSuspendFlag();

    void setSuspendFlag(boolean suspended);

    boolean isSelectable();

    boolean isAutoRangeFlag();

    /**
     * The view the axis shows on its surface (it takes touches, and annotations on the axis).
     */
    ModifierEventListener getModifierSurface();

    ViewAttacher getAttacher();

    android.content.Context getContext();

    void setVisibility(int visibility);

    void getHitRect(android.graphics.RectF rect, SeriesHost2 surface);

    void updateDataScale();


    void onLayoutRequested(LayoutEvent layoutEvent);

    int getCalculatorSize();

    int getCalculatorOffset();

    int getZOrderSetting();

    int getVisibleIndex();

    int getGridIndex();

    int getZOrder();

    int getPixelOffset();

    void scroll(float pixels, ClipMode clipMode, RangeLimitMode rangeLimitMode);

    AxisLinePainter getAxisLinePainter();

    TickProvider getTickProvider();

    com.ixvevio.data.model.MinMaxMode getVisibleRangeLimitMode();

    MutableSeries getGrowBy();

    MutableSeries getRangeLimit();

    /**
     * The data value at a pixel offset along the axis.
     */
    Comparable getValueAt(float pixel);

    /**
     * In AxisCore this is the same as getValueAt.
     */
    Comparable toDataValue(float pixel);

    /**
     * In AxisCore this goes through formatLabel.
     */
    CharSequence format(Comparable value);

    /**
     * In AxisCore this is the same as getDataScale.
     */
    DataScale getCurrentScale();

    /**
     * In AxisCore this only forwards to applyTheme.
     */
    void applyStyle(StyleContext context);

}
