/*
 * Draws an axis' tick marks: bindModel stores the axis, measure draws minor then major ticks
 * through drawTicks, which turns each tick value into a pixel offset and hands it to the
 * orientation-specific drawTick. The nested classes fix the orientation: Horizontal reports the
 * tick length as its width, Vertical as its height, and the Inverted variants draw from the
 * opposite edge. dispose drops the axis, after which getTickLength returns 0 and measure draws
 * nothing.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;

/**
 * The tick marks part of an axis: major and minor ticks drawn from the edge that faces the chart
 * (the far edge of the part, or the near one for the Inverted kinds).
 */
public abstract class SecondaryMeasurer implements Closeable2 {
    public AxisCore<?> axis;
    public int layoutWidth;
    public int layoutHeight;

    public void bindModel(Axis2 model) {
        // The cast needs the model to be an AxisCore; any other Axis2 throws ClassCastException.
        axis = (AxisCore<?>) model;
    }

    public final int getTickLength() {
        if (axis == null) {
            return 0;
        }
        boolean majors = axis.drawMajorTicks.getValue();
        boolean minors = axis.drawMinorTicks.getValue();
        // The longer of the enabled kinds: majors 8 and minors 4 gives 8; minors off with majors 6
        // gives 6; both off gives 0.
        return Math.max(majors ? axis.majorTickLineLength.getValue() : 0, minors ? axis.minorTickLineLength.getValue() : 0);
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public void applySize(int width, int height, Axis2 model) {
        layoutWidth = width;
        layoutHeight = height;
    }

    public void reset() {
    }

    public void measure(LayoutBounds bounds, BrushFactory brushFactory) {
        if (axis == null || axis.getDataScale() == null) {
            return;
        }
        // Minor ticks are drawn first, so major ticks paint over them where they coincide.
        if (axis.drawMinorTicks.getValue()) {
            drawTicks(bounds, brushFactory, axis.getMinorTicks(), axis.minorTickLineStyle.getValue(), axis.minorTickLineLength.getValue());
        }
        if (axis.drawMajorTicks.getValue()) {
            drawTicks(bounds, brushFactory, axis.getMajorTicks(), axis.majorTickLineStyle.getValue(), axis.majorTickLineLength.getValue());
        }
    }

    public final void drawTicks(LayoutBounds bounds, BrushFactory brushFactory, DoubleValues ticks, StrokeStyle style, int length) {
        // With no style or no ticks nothing is drawn and no pen is created.
        if (style == null || ticks.size() == 0) {
            return;
        }
        Brush pen = brushFactory.createStroke(style, 1f);
        DataScale scale = axis.getDataScale();
        // Subtracting the calculator offset makes each position relative to this part: a relative
        // offset of 120 with an offset of 20 draws at 100.
        int offset = axis.getCalculatorOffset();
        for (int i = 0, count = ticks.size(); i < count; i++) {
            drawTick(bounds, pen, scale.getRelativeOffset(ticks.get(i)) - offset, length);
        }
    }

    public abstract void drawTick(LayoutBounds bounds, Brush pen, float position, int length);

    @Override
    public void dispose() {
        axis = null;
    }

    public static class Horizontal extends SecondaryMeasurer {
        @Override
        public int getWidth() {
            return getTickLength();
        }

        @Override
        public int getHeight() {
            return 0;
        }

        @Override
        public void drawTick(LayoutBounds bounds, Brush pen, float position, int length) {
            int width = bounds.getWidth();
            // Ticks run leftward from the right edge: width 40 and length 8 draw x from 32 to 40.
            bounds.renderContext.drawLine(width - length, position, width, position, pen);
        }
    }

    public static final class HorizontalInverted extends Horizontal {
        @Override
        public void drawTick(LayoutBounds bounds, Brush pen, float position, int length) {
            // Inverted: ticks start at x 0 and reach x = length.
            bounds.renderContext.drawLine(0, position, length, position, pen);
        }
    }

    public static class Vertical extends SecondaryMeasurer {
        @Override
        public int getWidth() {
            return 0;
        }

        @Override
        public int getHeight() {
            return getTickLength();
        }

        @Override
        public void drawTick(LayoutBounds bounds, Brush pen, float position, int length) {
            // Ticks hang from the top edge, y 0 to length.
            bounds.renderContext.drawLine(position, 0, position, length, pen);
        }
    }

    public static final class VerticalInverted extends Vertical {
        @Override
        public void drawTick(LayoutBounds bounds, Brush pen, float position, int length) {
            int height = bounds.getHeight();
            // Ticks rise from the bottom edge: height 30 and length 5 draw y from 25 to 30.
            bounds.renderContext.drawLine(position, height - length, position, height, pen);
        }
    }
}
