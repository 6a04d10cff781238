/*
 * Fluent builders for the two stroke styles. The self-type parameter lets withAntiAliasing,
 * withThickness and withStrokeDashArray return the concrete subclass, so a chain can go on with
 * that subclass's own setters and end in build. Settings stay in plain fields until build reads
 * them, so one builder can build several styles. Thickness is converted from dp to pixels with the
 * display metrics kept at construction, both for the default and on each withThickness call.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Builds stroke styles: a solid colour stroke (FillStyle) or a stroke painted with a brush
 * (HandleStyle). The thickness is given in dp and stored in pixels; anti-aliasing is on and the
 * stroke is unbroken unless set otherwise.
 */
public abstract class StrokeStyleBuilder<TBuilder extends StrokeStyleBuilder<TBuilder>> {
    public final DisplayMetrics displayMetrics;
    public boolean antiAliasing = true;
    public float thickness;
    public float[] strokeDashArray;

    public StrokeStyleBuilder(Context context) {
        this(context.getResources().getDisplayMetrics());
    }

    public StrokeStyleBuilder(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
        // The default is 1dp in pixels; on a display with density 2.0 this stores 2.
        this.thickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, displayMetrics);
    }

    /**
     * Each subclass returns itself, and that is what lets the shared setters return the subclass
     * type.
     */
    public abstract TBuilder self();

    public abstract StrokeStyle build();

    public TBuilder withAntiAliasing(boolean antiAliasing) {
        this.antiAliasing = antiAliasing;
        return self();
    }

    public TBuilder withThickness(float thickness) {
        // Converts on every call, so withThickness(1.5f) at density 2.0 stores 3 pixels; the dp
        // value itself is not kept.
        this.thickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, thickness, displayMetrics);
        return self();
    }

    /**
     * Alternating dash and gap lengths in pixels; null draws an unbroken stroke.
     */
    public TBuilder withStrokeDashArray(float[] strokeDashArray) {
        // Stored as given, without dp scaling, and by reference, so changing the array before
        // build changes what build passes on.
        this.strokeDashArray = strokeDashArray;
        return self();
    }

    public static final class SolidStrokeBuilder extends StrokeStyleBuilder<SolidStrokeBuilder> {
        /**
         * Opaque black in ARGB unless withColor sets another colour.
         */
        public int color = 0xFF000000;

        public SolidStrokeBuilder(Context context) {
            super(context);
        }

        public SolidStrokeBuilder(DisplayMetrics displayMetrics) {
            super(displayMetrics);
        }

        @Override
        public SolidStrokeBuilder self() {
            return this;
        }

        public SolidStrokeBuilder withColor(int color) {
            this.color = color;
            return this;
        }

        @Override
        public FillStyle build() {
            return new FillStyle(color, antiAliasing, thickness, strokeDashArray);
        }
    }

    public static final class BitmapStrokeBuilder extends StrokeStyleBuilder<BitmapStrokeBuilder> {
        public PaintStyle brush;

        public BitmapStrokeBuilder(Context context) {
            super(context);
        }

        @Override
        public BitmapStrokeBuilder self() {
            return this;
        }

        public BitmapStrokeBuilder withBrush(PaintStyle brush) {
            this.brush = brush;
            return this;
        }

        @Override
        public HandleStyle build() {
            return new HandleStyle(brush, antiAliasing, thickness, strokeDashArray);
        }
    }
}
