/*
 * 3D impulse series whose render pass copies per-point styling into ImpulseSeries before the
 * renderer draws. renderParent fills the marker colour and size lists from the metadata and gives
 * every stem the column colour. The column colour property is bound to dirtyCallback and the size
 * to layoutCallback.
 */
package unnamed;

/**
 * A 3D impulse (stem) series: a stem from the floor of the world up to each XYZ point and a mesh
 * marker on top. The marker is the series' point marker and must be an instanced mesh.
 */
public class ImpulseRenderableSeries3D extends RenderableSeries3DBase {
    /**
     * Starts opaque white, 0xffffffff in ARGB.
     */
    public final IntProperty columnColor = new RefreshAdapter(dirtyCallback, 0xffffffff);
    public final FloatProperty columnSize = new FloatPropertyImpl(layoutCallback, 1f);

    public ImpulseRenderableSeries3D() {
        // The default constructor pairs a fresh ImpulseSeries with an ImpulseSeriesRenderer.
        this(new ImpulseSeries(), new ImpulseSeriesRenderer());
    }

    public ImpulseRenderableSeries3D(ImpulseSeries renderPassData, Renderable3D renderable) {
        super(renderPassData, renderable);
    }

    public final int getColumnColor() {
        return columnColor.getValue();
    }

    public final void setColumnColor(int color) {
        columnColor.setValue(color);
    }

    public final float getColumnSize() {
        return columnSize.getValue();
    }

    public final void setColumnSize(float size) {
        columnSize.setValue(size);
    }

    /**
     * Markers take the metadata's colours and sizes (else the marker's own colour and size 1);
     * every stem takes the column colour.
     */
    @Override
    public void renderParent(RenderContext2 renderContext, ViewportInfo metadata) {
        // The render context given must be an ImpulseSeries, or the cast throws
        // ClassCastException.
        final ImpulseSeries data = (ImpulseSeries) renderContext;
        final int count = data.getValueCount();
        final AnimatedModifierBase marker = getPointMarker();
        // With no point marker, the series' own point colour is the fallback.
        final int markerColor = marker != null ? marker.getColor() : getPointColor();
        fillFloatValues(metadata, data.pointColors, data.pointSizes, markerColor, 1f, count);
        fillIntegers(data.columnColors, getColumnColor(), count);
    }

    @Override
    public int getTooltipColor() {
        return getColumnColor();
    }
}
