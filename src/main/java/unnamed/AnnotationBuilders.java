/*
 * Fluent builders for chart annotations. Each builder constructs its annotation when it is
 * created, and every with... call sets a property on it at once. The call returns the builder
 * typed as its concrete subclass, so chained calls can mix base and subclass methods. The
 * context's display metrics are kept for the stroke and text style builders. build() returns the
 * same instance every time, so later calls on the builder still change an annotation already
 * handed out.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The annotation builders of ChartFactory: each creates its annotation, sets what its with...
 * calls give and hands it out on build(). Stroke thicknesses are in dp, font sizes in sp.
 */
public final class AnnotationBuilders {

    private AnnotationBuilders() {
    }

    /**
     * TBuilder is the concrete builder type itself, which lets methods of the base class return
     * the subclass.
     */
    public abstract static class AnnotationBuilder<TAnnotation extends AnnotationBase, TBuilder extends AnnotationBuilder<TAnnotation, TBuilder>> {
        public final TAnnotation annotation;
        public final DisplayMetrics displayMetrics;

        public AnnotationBuilder(TAnnotation annotation, Context context) {
            this.annotation = annotation;
            this.displayMetrics = context.getResources().getDisplayMetrics();
        }

        @SuppressWarnings("unchecked")
        public final TBuilder self() {
            // This unchecked cast is correct only because each subclass names itself as TBuilder,
            // as every builder here does.
            return (TBuilder) this;
        }

        public TBuilder withX1(Comparable x1) {
            annotation.setX1(x1);
            return self();
        }

        public TBuilder withY1(Comparable y1) {
            annotation.setY1(y1);
            return self();
        }

        public TBuilder withPosition(Comparable x1, Comparable y1) {
            // For example, withPosition(2.0, 5.0) sets x1 to 2.0 and y1 to 5.0, the same as
            // calling withX1 and then withY1.
            return withX1(x1).withY1(y1);
        }

        public TBuilder withIsEditable(boolean isEditable) {
            annotation.setIsEditable(isEditable);
            return self();
        }

        public TBuilder withBackgroundColor(int color) {
            annotation.setBackgroundColor(color);
            return self();
        }

        public TAnnotation build() {
            return annotation;
        }
    }

    public abstract static class LineAnnotationBuilderBase<TAnnotation extends LineAnnotation, TBuilder extends LineAnnotationBuilderBase<TAnnotation, TBuilder>> extends AnnotationBuilder<TAnnotation, TBuilder> {
        public LineAnnotationBuilderBase(TAnnotation annotation, Context context) {
            super(annotation, context);
        }

        public TBuilder withStroke(float thickness, int color) {
            // Each call builds a new solid stroke, replacing any stroke set earlier.
            annotation.setStroke(new StrokeStyleBuilder.SolidStrokeBuilder(displayMetrics).withThickness(thickness).withColor(color).build());
            return self();
        }
    }

    public static class LineAnnotationBuilder extends LineAnnotationBuilderBase<LineAnnotation, LineAnnotationBuilder> {
        public LineAnnotationBuilder(Context context) {
            super(new LineAnnotation(context), context);
        }

        public LineAnnotationBuilder withCoordinates(Comparable x1, Comparable y1, Comparable x2, Comparable y2) {
            // x2 and y2 are set directly; x1 and y1 go through withPosition, whose return value
            // gives the chained builder.
            annotation.setX2(x2);
            annotation.setY2(y2);
            return withPosition(x1, y1);
        }
    }

    public static class HorizontalLineAnnotationBuilder extends LineAnnotationBuilderBase<HorizontalLineAnnotation, HorizontalLineAnnotationBuilder> {
        public HorizontalLineAnnotationBuilder(Context context) {
            super(new HorizontalLineAnnotation(context), context);
        }

        /**
         * Gravity.START or END: the line runs from x1 to that edge; otherwise across the width.
         */
        public HorizontalLineAnnotationBuilder withHorizontalGravity(int horizontalGravity) {
            annotation.setHorizontalGravity(horizontalGravity);
            return self();
        }
    }

    public static class TextAnnotationBuilder extends AnnotationBuilder<TextAnnotation, TextAnnotationBuilder> {
        public TextAnnotationBuilder(Context context) {
            super(new TextAnnotation(context), context);
        }

        public TextAnnotationBuilder withText(CharSequence text) {
            annotation.setText(text);
            return self();
        }

        public TextAnnotationBuilder withFontStyle(float textSize, int textColor) {
            // Replaces the whole font style, so a later call overrides both the size and the
            // colour.
            annotation.setFontStyle(new TextStyleBuilder(displayMetrics).setTextSizeSp(textSize).setTextColor(textColor).build());
            return self();
        }
    }

    public static class AxisMarkerAnnotationBuilder extends AnnotationBuilder<AxisMarkerAnnotation, AxisMarkerAnnotationBuilder> {
        /**
         * Offers only the base options: position, editability and background colour.
         */
        public AxisMarkerAnnotationBuilder(Context context) {
            super(new AxisMarkerAnnotation(context), context);
        }
    }
}
