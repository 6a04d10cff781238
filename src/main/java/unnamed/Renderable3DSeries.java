/*
 * Configures and prepares one free-form 3D surface series for rendering. Its transform and
 * appearance settings are observable values tied to layoutCallback, read and written through the
 * getters and setters. renderDataSeries has the surface series fill the pass's x, y and z buffers,
 * copies the grid layout into the pass, fills the vertex values and computes per-axis scale
 * factors. renderParent then updates the pass's vertices and releases its resources.
 */
package unnamed;

import com.ixvevio.charting3d.interop.TSRVector3;
import com.ixvevio.core.model.DoubleValues;

import java.util.Arrays;

public class Renderable3DSeries extends Series3D {

    /**
     * Each property reports changes to layoutCallback, with defaults of relative scale mode, zero
     * offset and rotation, unit scale, full opacity, no inversion and the X axis.
     */
    public final ObservableValue<ValueMode> scaleMode = new ObjectValue<>(layoutCallback, ValueMode.Relative);
    public final ObservableValue<Vector32> offset = new ObjectValue<>(layoutCallback, new Vector32(0f,0f,0f));
    public final ObservableValue<Vector32> scale = new ObjectValue<>(layoutCallback, new Vector32(1f,1f,1f));
    public final FloatProperty opacity = new FloatPropertyImpl(layoutCallback,1f);
    public final ObservableValue<Vector32> rotation = new ObjectValue<>(layoutCallback, new Vector32(0f,0f,0f));
    public final FloatProperty rotationAngle = new FloatPropertyImpl(layoutCallback,0f);
    public final FloatProperty yOffset = new FloatPropertyImpl(layoutCallback,0f);
    public final ObservableFlag inverted = new ListenerAdapter(layoutCallback,false);
    public final ObservableValue<AxisDirection> axis = new ObjectValue<>(layoutCallback, AxisDirection.XAxis);

    public Renderable3DSeries() {
        this(new FreeSurfaceRenderPassData(), new FreeSurfaceSeries());
    }

    public Renderable3DSeries(FreeSurfaceRenderPassData renderContext, Renderable3D renderable3D) {
        super(renderContext, renderable3D);
    }

    /**
     * Copies the grid origin, step sizes and u/v point counts from the series into the pass,
     * turning each start value into a double through that axis's coordinate calculator.
     */
    public static <TX extends Comparable<TX>, TY extends Comparable<TY>> void copyConfig(FreeSurfaceRenderPassData config, SurfaceSeriesBase<TX, TY> series) {
        CoordinateCalculator xCalc = series.getXMath();
        CoordinateCalculator yCalc = series.getYMath();
        CoordinateCalculator zCalc = series.getZMath();

        config.xStep = series.getXStep();
        config.zStep = series.getZStep();
        config.xStart = xCalc.toDouble(series.getXStart());
        config.yStart = yCalc.toDouble(series.getYStart());
        config.zStart = zCalc.toDouble(series.getZStart());
        config.uCount = series.getUCount();
        config.vCount = series.getVCount();
    }

    public final AxisDirection getAxis() {
        return axis.getValue();
    }

    public final float getYOffset() {
        return yOffset.getValue();
    }

    public final float getSurfaceOpacity() {
        return opacity.getValue();
    }

    /**
     * Only surface series are accepted here, and every other series is rejected.
     */
    @Override
    public boolean isValidDataSeries(RenderableSeries2 series) {
        return series instanceof SurfaceSeriesBase;
    }

    public final boolean isInverted() {
        return inverted.getValue();
    }

    public final void setInverted(boolean inverted) {
        this.inverted.setValueAndDisableNotify(inverted);
    }

    public final void setYOffset(float yOffset) {
        this.yOffset.setValueAndDisableNotifications(yOffset);
    }

    public final Vector32 getRotation() {
        return rotation.getValue();
    }

    public final void setRotation(Vector32 rotation) {
        this.rotation.setValueAndDisableNotifications(rotation);
    }

    public final void setRotationAngle(float rotationAngle)  {
        this.rotationAngle.setValueAndDisableNotifications(rotationAngle);
    }

    public final void setScale(Vector32 scale) {
        this.scale.setValueAndDisableNotifications(scale);
    }

    public final void setSurfaceOpacity(float opacity) {
        this.opacity.setValueAndDisableNotifications(opacity);
    }

    public final ValueMode getScaleMode() {
        return scaleMode.getValue();
    }

    public final Vector32 getOffset() {
        return offset.getValue();
    }

    public final Vector32 getSurfaceScale() {
        return scale.getValue();
    }

    public final float getRotationAngle() {
        return rotationAngle.getValue();
    }

    public final void setScaleMode(final ValueMode scaleMode) {
        this.scaleMode.setValueAndDisableNotifications(scaleMode);
    }

    public final void setOffset(final Vector32 offset) {
        this.offset.setValueAndDisableNotifications(offset);
    }

    @Override
    public void renderDataSeries(RenderContext2 renderableState, RenderableSeries2<?, ?, ?> randerableSeries, int index) {
        FreeSurfaceRenderPassData pass3DState = (FreeSurfaceRenderPassData) renderableState;
        SurfaceSeriesBase cast = (SurfaceSeriesBase) randerableSeries;

        cast.prepareRenderData(pass3DState.xData, pass3DState.yData, pass3DState.zData);
        copyConfig(pass3DState, cast);

        boolean success = true;
        final DoubleValues vertexData = pass3DState.vertexValues;
        final int vertexCount = pass3DState.getVertexCount();
        // The vertex buffer is resized to the pass's vertex count, so the fill below covers
        // exactly that many entries.
        vertexData.setSize(vertexCount);

        final double[] vertexDataArr = vertexData.getItemsArray();
        if (cast instanceof DataSeries3D) {
            DataSeries3D dataSeries3D = (DataSeries3D) cast;
            final MeshRenderer dataRange = dataSeries3D.getRange();
            dataRange.fillValues(pass3DState.vertexValues, 0, vertexCount);

            DataScale xScale = renderableState.getXScale();
            DataScale yScale = renderableState.getYScale();
            DataScale zScale = renderableState.getZScale();

            // Each size is min minus max, so both sides of a ratio carry the same sign and the
            // ratio stays positive for ranges where min is below max.
            double xSize = xScale.getMin() - xScale.getMax();
            double ySize = yScale.getMin() - yScale.getMax();
            double zSize = zScale.getMin() - zScale.getMax();

            TSRVector3 areaSize = getParentSurface().getWorldDimensions();
            float areaX = areaSize.getX();

            // The ratio of data spans is multiplied by the ratio of world extents: an X range of
            // 10 and a Y range of 5 give 2, and a world 100 wide and 50 high gives 0.5, so rY is
            // 1.
            float rY = (float)(xSize / ySize) * (areaSize.getY() / areaX);
            float rZ = (float)(xSize / zSize) * (areaSize.getZ() / areaX);

            // The count is read as bit flags, where bit 1 enables X scaling, bit 2 enables Y and
            // bit 4 enables Z, and a cleared bit sets that factor to zero. With 6, X gets 0 while
            // Y and Z keep their ratios.
            int info = dataSeries3D.getCount();

            rY *= ((info & 2) == 0) ? (0f) : (1f);
            rZ *= ((info & 4) == 0) ? (0f) : (1f);

            pass3DState.xScaleFactor = 1.0f * ((info & 1) == 0 ? 0f : 1f);
            pass3DState.yScaleFactor = rY;
            pass3DState.zScaleFactor = rZ;

            // The pass is valid exactly when the data series reports itself valid.
            success = dataSeries3D.isValid();
        }
        else {
            // Series that are not 3D data series get zeroed vertex values and unit scale on every
            // axis, and the pass stays valid.
            Arrays.fill(vertexDataArr, 0, vertexCount, 0.0);
            pass3DState.xScaleFactor = 1.0f;
            pass3DState.yScaleFactor = 1.0f;
            pass3DState.zScaleFactor = 1.0f;
        }

        pass3DState.valid = success;
    }

    @Override
    public void renderParent(RenderContext2 renderableState, ViewportInfo viewportInfo) {
        FreeSurfaceRenderPassData pass3DState = (FreeSurfaceRenderPassData)renderableState;
        // Vertices are updated first, while the pass resources still exist.
        pass3DState.updateVertices();
        // Then the resources held by the pass state are released.
        RenderableSeries3DCore.disposeValues(viewportInfo, pass3DState.resources);
    }
}
