package unnamed;

/**
 * The base of 3D surface series drawn as a mesh: how the mesh is drawn (solid, wireframe,
 * contours) and coloured, its stroke and contour lines, lighting, and for free surfaces the
 * bounds of the data the palette spans, the factors that take the displacement along the
 * surface's radial, azimuthal and polar directions, the colour map texture, and the count,
 * segments and size the engine's grid drawing takes. The free surface and the surface mesh share
 * it. A change rebuilds the scene entity.
 */
public abstract class Series3D extends RenderableSeries3DCore {
    public final ObservableValue<PaletteMode> paletteMode = new ObjectValue<>(layoutCallback, PaletteMode.Solid);
    public final ObservableValue<SurfaceDrawMode> drawMeshAs = new ObjectValue<>(layoutCallback, SurfaceDrawMode.SolidWireframe);
    public final FloatProperty strokeThickness = new FloatPropertyImpl(layoutCallback, 1f);
    public final FloatProperty contourStrokeThickness = new FloatPropertyImpl(layoutCallback, 1f);
    public final IntProperty stroke = new RefreshAdapter(layoutCallback, 0xff000000);
    public final IntProperty contourStroke = new RefreshAdapter(layoutCallback, 0xff000000);
    public final FloatProperty highlight = new FloatPropertyImpl(layoutCallback, 0f);
    public final FloatProperty shininess = new FloatPropertyImpl(layoutCallback, 0f);
    public final FloatProperty lightingFactor = new FloatPropertyImpl(layoutCallback, 1f);
    public final ObservableValue<Vector32> minimum = new ObjectValue<>(layoutCallback, new Vector32(0f, 0f, 0f));
    public final ObservableValue<Vector32> maximum = new ObjectValue<>(layoutCallback, new Vector32(1f, 1f, 1f));
    public final FloatProperty radialFactor = new FloatPropertyImpl(layoutCallback, 1f);
    public final FloatProperty azimuthalFactor = new FloatPropertyImpl(layoutCallback, 0f);
    public final FloatProperty polarFactor = new FloatPropertyImpl(layoutCallback, 0f);
    public final DoubleProperty contourOffset = new RangeCalculator(layoutCallback, 0d);
    public final DoubleProperty contourInterval = new RangeCalculator(layoutCallback, 1d);
    public final ObservableValue<Texture> colorMap = new ObjectValue<>(layoutCallback, null);
    public final IntProperty count = new RefreshAdapter(layoutCallback, 0);
    public final IntProperty segments = new RefreshAdapter(layoutCallback, 0);
    public final FloatProperty size = new FloatPropertyImpl(layoutCallback, 0f);

    public Series3D(RenderContext2 renderContext, Renderable3D renderable) {
        super(renderContext, renderable);
    }

    public final PaletteMode getPaletteMode() {
        return paletteMode.getValue();
    }

    public final void setPaletteMode(PaletteMode value) {
        paletteMode.setValue(value);
    }

    public final SurfaceDrawMode getDrawMeshAs() {
        return drawMeshAs.getValue();
    }

    public final void setDrawMeshAs(SurfaceDrawMode value) {
        drawMeshAs.setValue(value);
    }

    public final float getStrokeThickness() {
        return strokeThickness.getValue();
    }

    public final void setStrokeThickness(float value) {
        strokeThickness.setValue(value);
    }

    public final float getContourStrokeThickness() {
        return contourStrokeThickness.getValue();
    }

    public final void setContourStrokeThickness(float value) {
        contourStrokeThickness.setValue(value);
    }

    public final int getStroke() {
        return stroke.getValue();
    }

    public final void setStroke(int value) {
        stroke.setValue(value);
    }

    public final int getContourStroke() {
        return contourStroke.getValue();
    }

    public final float getHighlight() {
        return highlight.getValue();
    }

    public final float getShininess() {
        return shininess.getValue();
    }

    public final float getLightingFactor() {
        return lightingFactor.getValue();
    }

    public final Vector32 getMinimum() {
        return minimum.getValue();
    }

    public final Vector32 getMaximum() {
        return maximum.getValue();
    }

    public final float getRadialFactor() {
        return radialFactor.getValue();
    }

    public final float getAzimuthalFactor() {
        return azimuthalFactor.getValue();
    }

    public final float getPolarFactor() {
        return polarFactor.getValue();
    }

    public final double getContourOffset() {
        return contourOffset.getValue();
    }

    public final double getContourInterval() {
        return contourInterval.getValue();
    }

    public final void setContourInterval(double value) {
        contourInterval.setValue(value);
    }

    public final Texture getColorMap() {
        return colorMap.getValue();
    }

    public final void setColorMap(Texture value) {
        colorMap.setValue(value);
    }

    /**
     * The colour map is the provider's palette strip, as wide as the waterfall's.
     */
    public final void setSizeProvider(SizeProvider value) {
        setColorMap(value.create(1024, 1));
    }

    public final int getCount() {
        return count.getValue();
    }

    public final void setCount(int value) {
        count.setValue(value);
    }

    public final int getSegments() {
        return segments.getValue();
    }

    public final void setSegments(int value) {
        segments.setValue(value);
    }

    public final float getSize() {
        return size.getValue();
    }

    public final void setSize(float value) {
        size.setValue(value);
    }

    /**
     * The colour a tooltip shows for the series: its stroke.
     */
    @Override
    public int getTooltipColor() {
        return getStroke();
    }
}
