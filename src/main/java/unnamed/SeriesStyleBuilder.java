/*
 * A fluent builder around one marker model that each nested subclass creates. setColor and setSize
 * write straight into that model and return the builder for chaining. build returns the same model
 * instance, not a copy, so setter calls after build still change it.
 */
package unnamed;

public class SeriesStyleBuilder<T extends AnimatedModifierBase> {

    public final T model;

    public SeriesStyleBuilder(T model) {
        this.model = model;
    }

    public T build() {
        return model;
    }

    /**
     * The marker's colour.
     */
    public SeriesStyleBuilder<T> setColor(int color) {
        model.setColor(color);
        return this;
    }

    /**
     * The marker's size, which WaterfallSeries3d uses except for pixel markers.
     */
    public SeriesStyleBuilder<T> setSize(float size) {
        model.setSize(size);
        return this;
    }


    /**
     * The nested builders differ only in the model instance they start from.
     */
    public static class LineBuilder extends SeriesStyleBuilder<LineModel> {

        public LineBuilder() {
            super(new LineModel());
        }
    }

    public static class TriangleBuilder extends SeriesStyleBuilder<PixelSeriesConfig> {

        public TriangleBuilder() {
            super(new PixelSeriesConfig());
        }
    }

    public static class ScatterBuilder extends SeriesStyleBuilder<ScatterModel> {

        public ScatterBuilder() {
            super(new ScatterModel());
        }
    }

    public static class CircleMarkerBuilder extends SeriesStyleBuilder<CircleMarkerStyle> {

        public CircleMarkerBuilder() {
            super(new CircleMarkerStyle());
        }
    }


    public static class BandBuilder extends SeriesStyleBuilder<BandModel> {

        public BandBuilder() {
            super(new BandModel());
        }
    }

    public static class SurfaceBuilder extends SeriesStyleBuilder<TriangleMesh> {

        public SurfaceBuilder() {
            super(new TriangleMesh());
        }
    }

    public static class TextureBuilder extends SeriesStyleBuilder<TextureModel> {

        public TextureBuilder() {
            super(new TextureModel());
        }
    }
}
