/*
 * Fluent builders that fill in a 3D series object created by each concrete builder's constructor.
 * The TBuilder self type lets the shared setters return self(), so a chain keeps access to the
 * methods of the concrete builder; each concrete nested builder implements self() as this.
 * SeriesBuilder adds mesh-style setters shared by LineBuilder and SurfaceMeshBuilder. Setters that
 * take a dimension convert it to pixels with TypedValue.applyDimension and the builder's
 * displayMetrics, defaulting to density-independent pixels.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public abstract class RenderableSeries3DBuilder<TRenderableSeries3D extends RenderableSeries3DCore, TBuilder extends RenderableSeries3DBuilder<TRenderableSeries3D, TBuilder>>
    extends RenderableSeriesBuilderBase<TRenderableSeries3D, TBuilder> {

    /**
     * Every setter mutates this single series instance handed to the base builder.
     */
    public RenderableSeries3DBuilder(TRenderableSeries3D renderableSeries, DisplayMetrics metrics) {
        super(renderableSeries, metrics);
    }

    public TBuilder setDataSeries(RenderableSeries2 dataSeries) {
        renderableSeries.setDataSeries(dataSeries);
        return self();
    }

    public TBuilder setDataSource(ViewportInfo source) {
        // The viewport source becomes the series' parent renderable.
        renderableSeries.setParentRenderable(source);
        return self();
    }

    public TBuilder setOpacity(float opacity) {
        renderableSeries.setOpacity(opacity);
        return self();
    }

    public TBuilder setPointMarker(AnimatedModifierBase pointMarker) {
        renderableSeries.setPointMarker(pointMarker);
        return self();
    }

    public TBuilder setTransform(CursorProvider cursorProvider) {
        renderableSeries.setCursorProvider(cursorProvider);
        return self();
    }

    public TBuilder setStrokeWidth(float strokeWidth) {
        renderableSeries.setStrokeWidth(strokeWidth);
        return self();
    }

    /**
     * Leaves self() to its concrete subclasses such as LineBuilder and SurfaceMeshBuilder.
     */
    public static abstract class SeriesBuilder<TRenderableSeries3D extends Series3D,
            TBuilder extends SeriesBuilder<TRenderableSeries3D, TBuilder>>
            extends RenderableSeries3DBuilder<TRenderableSeries3D, TBuilder> {

        public SeriesBuilder(TRenderableSeries3D renderableSeries, DisplayMetrics metrics) {
            super(renderableSeries, metrics);
        }

        public TBuilder setWidth(float width) {
            // The width goes to the contour stroke thickness unconverted, unlike setThickness,
            // which converts units first.
            renderableSeries.setContourStrokeThickness(width);
            return self();
        }

        public TBuilder setCount(int count) {
            renderableSeries.setCount(count);
            return self();
        }

        public TBuilder setSize(float size) {
            // Treats size as dp; with a density of 2, a size of 4 becomes 8 pixels.
            return setSize(size, TypedValue.COMPLEX_UNIT_DIP);
        }

        public TBuilder setSize(float size, int units) {
            // units is a TypedValue COMPLEX_UNIT_* constant; displayMetrics supplies the density
            // and scaling used for the conversion.
            float value = TypedValue.applyDimension(units, size, displayMetrics);

            renderableSeries.setSize(value);
            return self();
        }

        public TBuilder setDrawMode(SurfaceDrawMode mode) {
            renderableSeries.setDrawMeshAs(mode);
            return self();
        }

        public TBuilder setSpacing(float spacing) {
            renderableSeries.setContourInterval(spacing);
            return self();
        }

        public TBuilder setSizeProvider(SizeProvider sizeProvider) {
            renderableSeries.setSizeProvider(sizeProvider);
            return self();
        }

        public TBuilder setFunction(PaletteMode function) {
            renderableSeries.setPaletteMode(function);
            return self();
        }

        public TBuilder setSegments(int segments) {
            renderableSeries.setSegments(segments);
            return self();
        }

        public TBuilder setThickness(float thickness) {
            // Same dp default as setSize; the converted value sets the stroke thickness.
            return setThickness(thickness, TypedValue.COMPLEX_UNIT_DIP);
        }

        public TBuilder setThickness(float thickness, int units) {
            float value = TypedValue.applyDimension(units, thickness, displayMetrics);

            renderableSeries.setStrokeThickness(value);
            return self();
        }
    }

    /**
     * Builds an ImpulseRenderableSeries3D and offers only the shared setters.
     */
    public static class ModelBuilder extends RenderableSeries3DBuilder<ImpulseRenderableSeries3D, ModelBuilder> {
        public ModelBuilder(DisplayMetrics metrics) {
            super(new ImpulseRenderableSeries3D(), metrics);
        }

        @Override
        public ModelBuilder self() {
            return this;
        }
    }

    /**
     * Builds a RenderableSeriesBase2; its extra setters go to that class's stroke, thickness,
     * interpolation and anti-aliasing properties.
     */
    public static class BarBuilder extends RenderableSeries3DBuilder<RenderableSeriesBase2, BarBuilder> {
        public BarBuilder(DisplayMetrics metrics) {
            super(new RenderableSeriesBase2(), metrics);
        }

        @Override
        public BarBuilder self() {
            return this;
        }

        public BarBuilder setInterpolated(boolean value) {
            renderableSeries.setInterpolated(value);
            return self();
        }

        public BarBuilder setAntiAliased(boolean value) {
            renderableSeries.setAntiAliased(value);
            return self();
        }

        public BarBuilder setStroke(int value) {
            renderableSeries.setStroke(value);
            return self();
        }

        public BarBuilder setStrokeThickness(float value) {
            // Thickness defaults to dp and is converted before it is stored, so the series holds
            // pixels.
            return setStrokeThickness(value, TypedValue.COMPLEX_UNIT_DIP);
        }

        public BarBuilder setStrokeThickness(float value, int units) {
            float thickness = TypedValue.applyDimension(units, value, displayMetrics);

            renderableSeries.setStrokeThickness(thickness);
            return self();
        }
    }

    /**
     * Adds inversion, scale and offset given as Vector32 to the SeriesBuilder setters.
     */
    public static class LineBuilder extends SeriesBuilder<Renderable3DSeries, LineBuilder> {
        public LineBuilder(DisplayMetrics metrics) {
            super(new Renderable3DSeries(), metrics);
        }

        @Override
        public LineBuilder self() {
            return this;
        }

        public LineBuilder setInverted(boolean value) {
            renderableSeries.setInverted(value);
            // Returns this directly, the same object self() returns here.
            return this;
        }

        public LineBuilder setScale(Vector32 scale) {
            renderableSeries.setScale(scale);
            return this;
        }

        public LineBuilder setOffset(Vector32 value) {
            renderableSeries.setOffset(value);
            return this;
        }
    }

    /**
     * Builds a MeshRenderableSeries with stroke, depth offset and two SizeProvider settings.
     */
    public static class PointMarkerBuilder extends RenderableSeries3DBuilder<MeshRenderableSeries, PointMarkerBuilder> {
        public PointMarkerBuilder(DisplayMetrics metrics) {
            super(new MeshRenderableSeries(), metrics);
        }

        @Override
        public PointMarkerBuilder self() {
            return this;
        }

        public PointMarkerBuilder setDepthOffset(float value) {
            renderableSeries.setDepthOffset(value);
            return this;
        }

        public PointMarkerBuilder setStroke(int value) {
            renderableSeries.setStroke(value);
            return this;
        }

        public PointMarkerBuilder setStrokeThickness(float value) {
            return setStrokeThickness(value, TypedValue.COMPLEX_UNIT_DIP);
        }

        /**
         * Converts thickness from the given units to pixels like the other stroke thickness
         * setters.
         */
        public PointMarkerBuilder setStrokeThickness(float value, int units) {
            float thickness = TypedValue.applyDimension(units, value, displayMetrics);

            renderableSeries.setStrokeThickness(thickness);
            return self();
        }

        public PointMarkerBuilder setHoveredPoint(SizeProvider value) {
            renderableSeries.setHoveredPoint(value);
            return this;
        }

        public PointMarkerBuilder setHoverPoint(SizeProvider value) {
            renderableSeries.setHoverPoint(value);
            return this;
        }
    }

    /**
     * Builds a ScatterRenderableSeries3D; it does not extend SeriesBuilder, so its setSize is its
     * own and passes the value to setPointSize without unit conversion.
     */
    public static class PointSeriesBuilder extends RenderableSeries3DBuilder<ScatterRenderableSeries3D, PointSeriesBuilder> {
        public PointSeriesBuilder(DisplayMetrics metrics) {
            super(new ScatterRenderableSeries3D(), metrics);
        }

        @Override
        public PointSeriesBuilder self() {
            return this;
        }

        public PointSeriesBuilder setSize(float value) {
            renderableSeries.setPointSize(value);
            return self();
        }

        public PointSeriesBuilder setSampleCount(int value) {
            renderableSeries.setSampleCount(value);
            return self();
        }
    }

    /**
     * Builds a BarRenderer whose only extra setting is the fill color.
     */
    public static class SliceBuilder extends RenderableSeries3DBuilder<BarRenderer, SliceBuilder> {
        public SliceBuilder(DisplayMetrics metrics) {
            super(new BarRenderer(), metrics);
        }

        @Override
        public SliceBuilder self() {
            return this;
        }

        public SliceBuilder setFillColor(int color) {
            renderableSeries.setFillColor(color);
            return self();
        }
    }

    /**
     * Builds a Series3DRenderer; besides the SeriesBuilder setters it sets offset, visibility,
     * scale and the from and to values, all as plain numbers without unit conversion.
     */
    public static class SurfaceMeshBuilder extends SeriesBuilder<Series3DRenderer, SurfaceMeshBuilder> {
        public SurfaceMeshBuilder(DisplayMetrics metrics) {
            super(new Series3DRenderer(), metrics);
        }

        public SurfaceMeshBuilder setOffset(float value) {
            renderableSeries.setOffset(value);
            return this;
        }

        @Override
        public SurfaceMeshBuilder self() {
            return this;
        }

        public SurfaceMeshBuilder setVisible(boolean value) {
            renderableSeries.setVisible(value);
            return this;
        }

        public SurfaceMeshBuilder setScale(float value) {
            renderableSeries.setScale(value);
            return this;
        }

        public SurfaceMeshBuilder setToValue(double value) {
            // The value is forwarded unchanged; the builder does not check that the from value
            // lies below the to value.
            renderableSeries.setToValue(value);
            return this;
        }

        public SurfaceMeshBuilder setFromValue(double value) {
            renderableSeries.setFromValue(value);
            return this;
        }
    }
}
