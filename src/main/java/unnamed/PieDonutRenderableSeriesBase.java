/*
 * Manages one ring series of a pie surface. Segments added to the collection get this series as
 * owner and removed ones lose it. Every such change, style change or size change invalidates the
 * surface once services are set. Layout runs through applyGeometry, which takes the ring's radii
 * from the shared PieGeometry. Drawing runs through onDraw(Canvas), which under the model's lock
 * rebuilds the segment states and then calls the subclass onDraw. hitTest takes the same lock and
 * asks the hit-test modifier.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the pie and donut series drawn by SciPieChartSurface: the segments, the ring the series
 * takes in the surface's layout, and the render pass data its renderer and hit test read.
 */
public abstract class PieDonutRenderableSeriesBase implements SceneController, Styleable {
    public final PointSeriesBase model;
    public final SeriesTouchHandler<?> hitTestModifier;
    public final HoldingSeries segmentsCollection = new HoldingSeries();
    /**
     * Set by setServiceLocator and cleared by reset; while null the series counts as uninitialised
     * and invalidateElement does nothing.
     */
    public AttachContext services;

    /**
     * Thickness of the ring: relative units of the surface's scale, or pixels.
     */
    public float height = 1f;
    /**
     * Relative multiplies height by the geometry's scale in applyGeometry; any other mode uses
     * height as pixels.
     */
    public CoordinateMode sizingMode = CoordinateMode.Relative;
    /**
     * How far a selected segment moves out from the centre, in pixels.
     */
    public float extent = 10f;
    /**
     * Gap between neighbouring segments, in pixels.
     */
    public float segmentSpacing = 2f;
    public boolean drawLabels = true;
    public boolean visible = true;
    public FontStyle labelStyle;
    public StrokeStyle segmentStroke;

    /**
     * Outer radius and centre of the series in pixels, from the last layout.
     */
    public float seriesWidth;
    public final PointF hitPoint = new PointF();

    public PieDonutRenderableSeriesBase(PointSeriesBase model, SeriesTouchHandler<?> hitTestModifier) {
        this.model = model;
        this.hitTestModifier = hitTestModifier;
        // The modifier is attached to the model once, here in the constructor.
        hitTestModifier.attachTo(model);
        segmentsCollection.addObserver(new CollectionObserver<Segment>() {
            @Override
            public void onCollectionChanged(ObservableCollection<Segment> sender, CollectionChangedEventArgs<Segment> args) {
                // Old items are detached before new ones are attached, so a segment both removed
                // and re-added in one change ends up owned by this series.
                for (Segment segment : args.getOldItems()) {
                    segment.series = null;
                }
                for (Segment segment : args.getNewItems()) {
                    segment.series = PieDonutRenderableSeriesBase.this;
                }
                // One invalidation per collection change, however many items it holds.
                invalidateElement();
            }
        });
    }

    public final ObservableCollection<Segment> getSegmentsCollection() {
        return segmentsCollection;
    }

    /**
     * The legend lists the segments of a series.
     */
    public final List<Segment> getLegendItems() {
        // Returns the live collection itself, not a copy.
        return segmentsCollection;
    }

    public final PointSeriesBase getModel() {
        return model;
    }

    public final AttachContext getServices() {
        return services;
    }

    @Override
    public final boolean isInitialized() {
        return services != null;
    }

    @Override
    public void setServiceLocator(AttachContext services) {
        this.services = services;
    }

    @Override
    public void reset() {
        this.services = null;
    }

    public final float getHeight() {
        return height;
    }

    public final void setHeight(float height) {
        this.height = height;
        invalidateElement();
    }

    public final CoordinateMode getSizingMode() {
        return sizingMode;
    }

    public final void setSizingMode(CoordinateMode sizingMode) {
        this.sizingMode = sizingMode;
        invalidateElement();
    }

    public final float getExtent() {
        return extent;
    }

    public final boolean isHitTestActive() {
        return drawLabels;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void invalidateElement() {
        final AttachContext services = this.services;
        if (services != null) {
            services.getService(ChartSurface.class).invalidateElement();
        }
    }

    /**
     * Takes the next ring of the surface's layout: it starts at the geometry's offset and moves the
     * offset past its own thickness.
     */
    public final void applyGeometry(PieGeometry geometry) {
        final Properties properties = new Properties();
        properties.center.set(geometry.center);
        // Inner radius is the offset before this ring and outer radius the offset after it: offset
        // 50, height 0.3 and scale 200 in Relative mode give a ring from 50 to 110 pixels, and the
        // next series starts at 110, so series applied later sit further out.
        properties.bandWidth = geometry.offset;
        geometry.offset += sizingMode == CoordinateMode.Relative ? height * geometry.scale : height;
        properties.seriesWidth = geometry.offset;
        onApplyProperties(properties);
    }

    public void onApplyProperties(Properties properties) {
        // Kept for onUpdateStyle, which copies the radius and centre into the render pass data.
        seriesWidth = properties.seriesWidth;
        hitPoint.set(properties.center);
    }

    @Override
    public void applyStyle(StyleContext style) {
        labelStyle = style.getLabelStyle();
        segmentStroke = style.getStrokeStyle();
        invalidateElement();
    }

    /**
     * Fills the render pass data: one state per visible segment with its angles in proportion to
     * its value, the outer radius, the centre and the spacing.
     */
    public void onUpdateStyle(SeriesHost context) {
        // context must be a PointSeriesBase; onDraw(Canvas) always passes model.
        final PointSeriesBase data = (PointSeriesBase) context;
        // The pass is rebuilt from nothing on every draw.
        data.clear();
        // Only visible segments are summed, so hidden ones take no share of the circle.
        double total = 0;
        for (int i = 0, size = segmentsCollection.size(); i < size; i++) {
            final Segment segment = segmentsCollection.get(i);
            if (segment.isVisible()) {
                total += segment.getValue();
            }
        }
        float startAngle = 0;
        final ArrayList<RenderableSeriesState> states = data.points;
        for (int i = 0, size = segmentsCollection.size(); i < size; i++) {
            final Segment segment = segmentsCollection.get(i);
            final RenderableSeriesState state = new RenderableSeriesState();
            // Angles are in degrees: xOffset is where a segment starts and yOffset its sweep;
            // values 1, 1 and 2 give sweeps 90, 90 and 180 starting at 0, 90 and 180.
            state.xOffset = startAngle;
            // Hidden segments, and every segment when the visible total is zero or less, get a
            // zero sweep but still get a state, so state indices match segment indices.
            state.yOffset = segment.isVisible() && total > 0 ? (float) (segment.getValue() / total * 360.0) : 0;
            state.fillStyle = segment.getFill();
            // A segment's own stroke wins over the style's stroke; state.series takes the label
            // font, or a fixed default when no style has been applied.
            state.stroke = segment.stroke != null ? segment.stroke : segmentStroke;
            state.highlighted = segment.isSelected();
            state.label = segment.getText() != null ? segment.getText() : "";
            state.series = labelStyle != null ? labelStyle : new FontStyle(12f, 0xffffffff);
            states.add(state);
            startAngle += state.yOffset;
        }
        // Outer radius, half the spacing and the centre go into the pass's xMin, yMax and
        // lastPoint fields.
        data.xMin = seriesWidth;
        data.yMax = segmentSpacing / 2f;
        data.lastPoint.set(hitPoint);
        data.invalidate();
    }

    public abstract void onDraw(Canvas canvas, SeriesHost context);

    public final void onDraw(Canvas canvas) {
        // A hidden series skips both the rebuild and the draw.
        if (!visible) {
            return;
        }
        final Lock2 lock = model.getLock();
        // The lock spans both steps, so the subclass draws the states just built, and hitTest,
        // which takes the same lock, never runs between them.
        lock.lock();
        try {
            onUpdateStyle(model);
            onDraw(canvas, model);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Finds the segment under (x, y) from the last drawn pass; info.pointIndex is its index.
     */
    public final boolean hitTest(DrawBatch info, float x, float y) {
        // info is cleared first, so no earlier result carries into this test.
        info.clear();
        final Lock2 lock = model.getLock();
        lock.lock();
        try {
            hitTestModifier.hitTest(info, x, y);
        } finally {
            lock.unlock();
        }
        return info.isHit;
    }

    /**
     * Ring of the series in pixels from one layout: the centre, the outer radius and the inner
     * radius where the ring starts.
     */
    public static class Properties {
        public final PointF center = new PointF();
        public float seriesWidth;
        public float bandWidth;
    }
}
