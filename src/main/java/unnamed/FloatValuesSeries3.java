package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * The spline band pass: its renderer fills the band pass's two sets of four control buffers with
 * the control points of the curves through both lines.
 */
public class FloatValuesSeries3 extends OverlayRenderPassData {
    public final SeriesDataSource renderer;

    public FloatValuesSeries3(final SeriesDataSource renderer) {
        this.renderer = renderer;
    }

    @Override
    public void invalidate(boolean dirty, boolean autoScaleFlag) {
        super.invalidate(dirty, autoScaleFlag);
        final int size = xCoordinates.size();
        // The first set is computed from the x and y coordinates, the second from x and y1.
        this.renderer.computeControlPoints(xCoordinates, yCoordinates, this.firstFloatsA, this.firstFloatsB, this.firstFloatsC, this.firstFloatsD,
                size);
        this.renderer.computeControlPoints(xCoordinates, y1Coordinates, this.secondFloatsA, this.secondFloatsB, this.secondFloatsC,
                this.secondFloatsD, size);
    }

    @Override
    public boolean updateRenderData(final TypedLinkedMap<?, ?> scales, DataScale xAxisScale, DataScale yAxesScales) {
        // The index range is updated even when the base update reports false.
        boolean updated = super.updateRenderData(scales, xAxisScale, yAxesScales);
        this.renderer.updateIndexRange(indexRange, scales, xAxisScale);
        // Returns true only if the base update succeeded and the index range is valid.
        return updated && indexRange.isValid();
    }

    public void dispose() {
        // Releases the eight extra buffers.
        this.firstFloatsA.disposeItems();
        this.firstFloatsB.disposeItems();
        this.firstFloatsC.disposeItems();
        this.firstFloatsD.disposeItems();
        this.secondFloatsA.disposeItems();
        this.secondFloatsB.disposeItems();
        this.secondFloatsC.disposeItems();
        this.secondFloatsD.disposeItems();
    }

    @Override
    public void clear() {
        super.clear();
        this.firstFloatsA.clear();
        this.firstFloatsB.clear();
        this.firstFloatsC.clear();
        this.firstFloatsD.clear();
        this.secondFloatsA.clear();
        this.secondFloatsB.clear();
        this.secondFloatsC.clear();
        this.secondFloatsD.clear();
    }
}
