/*
 * Fluent builders for chart segments: each setter changes the wrapped segment and returns self().
 * Subclasses implement self() to return their own builder type, so chained calls keep that type.
 */
package unnamed;

import android.util.DisplayMetrics;

public abstract class SegmentBuilder<TSegment extends Segment, TBuilder extends SegmentBuilder<TSegment, TBuilder>> {

    public final TSegment segment;

    /**
     * displayMetrics is accepted but not kept.
     */
    public SegmentBuilder(TSegment segment, DisplayMetrics displayMetrics) {
        super();

        this.segment = segment;
    }

    public TSegment getSegment() {
        return segment;
    }

    public TBuilder setCoordinates(int x, int y) {
        // x and y go in as the last two arguments of a new RadialGradientStyle, which replaces the
        // segment's current fill.
        segment.setFill(new RadialGradientStyle(0.5f, 0.5f, 0.5f, 0.5f, x, y));
        return self();
    }

    public TBuilder setText(String text) {
        segment.setText(text);
        return self();
    }

    public TBuilder setValue(double value) {
        segment.setValue(value);
        return self();
    }

    public abstract TBuilder self();

    public static class DefaultSegmentBuilder extends SegmentBuilder<DefaultSegment, DefaultSegmentBuilder> {

        public DefaultSegmentBuilder(DisplayMetrics displayMetrics) {
            super(new DefaultSegment(), displayMetrics);
        }

        @Override
        public DefaultSegmentBuilder self() {
            return this;
        }
    }
}
