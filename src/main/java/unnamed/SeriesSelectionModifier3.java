/*
 * Series behavior that keeps an overlay controller in step with itself and hit-tests series for
 * it. The controller is built over a read-only projection of this behavior and gets this object as
 * its callback. Services, theme, series filter and pointer positions are forwarded to it, and
 * detach and reset clear it before the base class runs. For each overlay item the controller calls
 * hitTest, which locks the item's series, collects hits into a shared batch and applies them to
 * the item.
 */
package unnamed;

import android.graphics.PointF;

public class SeriesSelectionModifier3<T extends RenderableSeries> extends SeriesBehavior<T> implements
        OverlayController.Callback<SeriesOverlay> {
    public final OverlayController<Node, SeriesOverlay> overlay;
    /**
     * One batch is reused by every hitTest call rather than allocated per test.
     */
    public final DrawBatch batch = new DrawBatch();

    public SeriesSelectionModifier3(Class<T> seriesType, int overlayCount) {
        super(seriesType);
        overlay = new OverlayController<Node, SeriesOverlay>(overlayCount, new ReadOnlyProjectionList<>(this), this);
    }

    @Override
    public void onDetach() {
        overlay.onDetach();
        super.onDetach();
    }

    @Override
    public void setServiceLocator(AttachContext context) {
        super.setServiceLocator(context);
        overlay.setServiceLocator(context);
    }

    @Override
    public void reset2() {
        overlay.reset();

        super.reset2();
    }

    @Override
    public void invalidateSeries() {
        // Only pushes the current series filter to the overlay.
        overlay.setFilter(getSeriesFilter());
    }

    @Override
    public boolean hitTest(SeriesOverlay item, float x, float y) {
        Node node = item.getRenderableSeries();

        if (isSeriesVisible(node)) {
            // Both locks are taken in this order and released in reverse order in finally, so the
            // early return on a hit still unlocks them.
            Lock2 read = node.getLock();
            Lock2 write = node.getOtherLock();
            read.lock();
            write.lock();

            try {
                hitTestSeries(batch, node, x, y);

                // True only when the batch holds hits; a visible series with no hits falls through
                // to false.
                if (hasHits(batch)) {
                    item.applyHitTest(batch, isStrictMode());
                    return true;
                }
            } finally {
                write.unlock();
                read.unlock();
            }
        }
        return false;
    }

    /**
     * Overridable hook; by default the node hit-tests itself into the batch.
     */
    public void hitTestSeries(DrawBatch batch, Node node, float x, float y) {
        node.hitTest(batch, x, y);
    }

    @Override
    public void setThemeContext(StyleContext styleContext) {
        super.setThemeContext(styleContext);

        overlay.setThemeContext(styleContext);
    }

    @Override
    public void setAnchorPoint(PointF point, boolean inside) {
        super.setAnchorPoint(point, inside);

        // Anchor and drag points move the overlay only while enabled, whereas a hover point always
        // resets it.
        if (isEnabled()) {
            overlay.setPoint(point);
        }
    }

    @Override
    public void setHoverPoint(PointF point, boolean inside) {
        super.setHoverPoint(point, inside);

        overlay.reset();
    }

    @Override
    public void setDragPoint(PointF point, boolean inside) {
        super.setDragPoint(point, inside);

        if (isEnabled()) {
            overlay.setPoint(point);
        }
    }
}
