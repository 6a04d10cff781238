/*
 * Measures and draws an axis's tick labels. bindModel takes the axis, refreshes its ticks and
 * label strings through updateLabels, and records the widest label and the font height. Horizontal
 * turns the width and Vertical the height into a padded size. measure later draws each major
 * tick's label at its scaled offset through drawLabel. updateLabels refills the axis's own
 * tick-label list in place, so the list it returns is shared with the axis.
 */
package unnamed;

import android.graphics.Paint;

import com.ixvevio.core.model.DoubleValues;

import java.util.List;

/**
 * The tick labels part of an axis: binding it updates the axis's ticks and formats their labels,
 * and its size is what the widest (Horizontal, beside a vertical axis) or tallest (Vertical,
 * under or over a horizontal axis) label needs.
 */
public abstract class PrimaryMeasurer implements Closeable2 {
    /**
     * Pixels added on each side of the measured label size, so 4 adds 8 in total.
     */
    public static final int LABEL_PADDING = 4;

    public final Paint paint = new Paint();
    public AxisCore<?> axis;
    public int labelWidth;
    public int labelHeight;
    public int layoutWidth;
    public int layoutHeight;

    public void bindModel(Axis2 model) {
        axis = (AxisCore<?>) model;
        // Sizes are zeroed first, so an axis without a label style, or with labels turned off,
        // measures as 0.
        labelWidth = 0;
        labelHeight = 0;
        FontStyle style = axis.getLabelStyle();
        if (style == null || !axis.drawLabels.getValue()) {
            return;
        }
        style.applyTo(paint);
        List<CharSequence> labels = updateLabels(axis);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0, count = labels.size(); i < count; i++) {
            labelWidth = Math.max(labelWidth, (int) Math.ceil(paint.measureText(labels.get(i).toString())));
        }
        if (!labels.isEmpty()) {
            // Height is one line of the font from ascent to descent, the same for every label. It
            // stays 0 when there are no labels.
            labelHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        }
    }

    /**
     * Asks the tick provider for the ticks of the visible range and formats the major ones. An
     * axis measured before its first layout gets its data scale first (the log ticks read it).
     */
    public static List<CharSequence> updateLabels(AxisCore<?> axis) {
        TickProvider provider = axis.getTickProvider();
        if (axis.getDataScale() == null) {
            axis.updateDataScale();
        }
        // Ticks are recomputed only for an initialized provider and a valid visible range;
        // otherwise the axis's existing major ticks are formatted.
        if (provider != null && provider.isInitialized() && axis.getVisibleRange().isValid()) {
            provider.updateTicks();
        }
        DoubleValues majors = axis.getMajorTicks();
        List<CharSequence> labels = axis.getTickLabels();
        labels.clear();
        for (int i = 0, count = majors.size(); i < count; i++) {
            labels.add(axis.formatLabel(axis.toComparable(majors.get(i))));
        }
        return labels;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public void applySize(int width, int height, Axis2 model) {
        layoutWidth = width;
        layoutHeight = height;
    }

    public void reset() {
        labelWidth = 0;
        labelHeight = 0;
    }

    /**
     * Draws each label centred on its tick, inside the part's rect.
     */
    public void measure(LayoutBounds bounds, BrushFactory brushFactory) {
        if (axis == null || !axis.drawLabels.getValue() || axis.getDataScale() == null) {
            return;
        }
        FontStyle style = axis.getLabelStyle();
        if (style == null) {
            return;
        }
        DoubleValues majors = axis.getMajorTicks();
        List<CharSequence> labels = axis.getTickLabels();
        // Labels out of step with the ticks are rebuilt before drawing, and the loop below still
        // stops at the shorter list.
        if (labels.size() != majors.size()) {
            updateLabels(axis);
        }
        TextTarget font = brushFactory.createLabelPlacer(style);
        style.applyTo(paint);
        DataScale scale = axis.getDataScale();
        int offset = axis.getCalculatorOffset();
        for (int i = 0, count = Math.min(majors.size(), labels.size()); i < count; i++) {
            String text = labels.get(i).toString();
            // The position is the tick's offset on the data scale minus the axis's calculator
            // offset.
            float position = scale.getRelativeOffset(majors.get(i)) - offset;
            drawLabel(bounds, font, style.textColor, text, paint.measureText(text), position);
        }
    }

    public abstract void drawLabel(LayoutBounds bounds, TextTarget font, int color, String text, float textWidth, float position);

    @Override
    public void dispose() {
        axis = null;
    }

    public static final class Horizontal extends PrimaryMeasurer {
        @Override
        public int getWidth() {
            // A widest label of 50 pixels gives 50 + 2 * 4 = 58. No labels gives 0, so the part
            // takes no room.
            return labelWidth > 0 ? labelWidth + 2 * LABEL_PADDING : 0;
        }

        @Override
        public int getHeight() {
            return 0;
        }

        @Override
        public void drawLabel(LayoutBounds bounds, TextTarget font, int color, String text, float textWidth, float position) {
            // The label is centred vertically on its tick and clamped inside the part. With a part
            // height of 100, a label height of 20 and a tick at 5, y is max(0, min(80, -5)) = 0.
            float y = Math.max(0, Math.min(bounds.getHeight() - labelHeight, position - labelHeight / 2f));
            bounds.renderContext.drawText(font, (bounds.getWidth() - textWidth) / 2f, y, color, text);
        }
    }

    public static final class Vertical extends PrimaryMeasurer {
        @Override
        public int getWidth() {
            return 0;
        }

        @Override
        public int getHeight() {
            return labelHeight > 0 ? labelHeight + 2 * LABEL_PADDING : 0;
        }

        @Override
        public void drawLabel(LayoutBounds bounds, TextTarget font, int color, String text, float textWidth, float position) {
            // The label is centred horizontally on its tick and clamped within the part's width,
            // and centred vertically in the part.
            float x = Math.max(0, Math.min(bounds.getWidth() - textWidth, position - textWidth / 2f));
            bounds.renderContext.drawText(font, x, (bounds.getHeight() - labelHeight) / 2f, color, text);
        }
    }
}
