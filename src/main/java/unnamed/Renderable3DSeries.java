package unnamed;

import com.ixvevio.charting3d.interop.TSRVector3;
import com.ixvevio.core.model.DoubleValues;

import java.util.Arrays;

public class Renderable3DSeries extends Renderer3DBase {

    /**
     * Every property reports changes to changeListener. The defaults are no offset, unit scale,
     * full opacity and no rotation.
     */
    public final ObservableValue<ValueMode> scaleMode = new ObjectValue<>(changeListener, ValueMode.Relative);
    public final ObservableValue<Vector32> offset = new ObjectValue<>(changeListener, new Vector32(0f,0f,0f));
    public final ObservableValue<Vector32> scale = new ObjectValue<>(changeListener, new Vector32(1f,1f,1f));
    public final FloatProperty opacity = new FloatPropertyImpl(changeListener,1f);
    public final ObservableValue<Vector32> rotation = new ObjectValue<>(changeListener, new Vector32(0f,0f,0f));
    public final FloatProperty rotationAngle = new FloatPropertyImpl(changeListener,0f);
    public final FloatProperty yOffset = new FloatPropertyImpl(changeListener,0f);
    public final ObservableFlag inverted = new ListenerAdapter(changeListener,false);
    public final ObservableValue<AxisDirection> axis = new ObjectValue<>(changeListener, AxisDirection.XAxis);

    public Renderable3DSeries() {
        this(new RenderPassState3D(), new FreeSurfaceSeries());
    }

    public Renderable3DSeries(RenderPassState3D renderContext, Renderable3D renderable3D) {
        super(renderContext, renderable3D);
    }

    /**
     * Start values are converted to doubles through each axis' coordinate calculator.
     */
    public static <TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> void copyConfig(RenderPassState3D config, XyzDataSeries<TX, TY, TZ> series) {
        CoordinateCalculator xCalc = series.getXMath();
        CoordinateCalculator yCalc = series.getYMath();
        CoordinateCalculator zCalc = series.getZMath();

        config.xStep = series.getXStep();
        config.zStep = series.getZStep();
        config.xStart = xCalc.toDouble(series.getXStart());
        config.yStart = yCalc.toDouble(series.getYStart());
        config.yStart = zCalc.toDouble(series.getZStart());
    }

    public final AxisDirection getAxis() {
        return axis.getValue();
    }

    public final float getYOffset() {
        return yOffset.getValue();
    }

    public final float getOpacity() {
        return opacity.getValue();
    }

    @Override
    public boolean isCompatible(RenderableSeries2 series) {
        return series instanceof XyzDataSeries;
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

    public final void setOpacity(float opacity) {
        this.opacity.setValueAndDisableNotifications(opacity);
    }

    public final ValueMode getScaleMode() {
        return scaleMode.getValue();
    }

    public final Vector32 getOffset() {
        return offset.getValue();
    }

    public final Vector32 getScale() {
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
    public void updateRenderState(RenderContext2 renderableState, RenderableSeries2<?, ?, ?> randerableSeries, int index) {
        RenderPassState3D pass3DState = (RenderPassState3D) renderableState;
        XyzDataSeries cast = (XyzDataSeries) randerableSeries;

        // Data arrays are prepared before the start and step values are copied.
        cast.prepareRenderData(pass3DState.xData, pass3DState.yData, pass3DState.zData);
        copyConfig(pass3DState, cast);

        boolean success = true;
        final DoubleValues vertexData = pass3DState.vertexValues;
        final int vertexCount = pass3DState.getVertexCount();
        vertexData.setSize(vertexCount);

        // The array is read after setSize, since resizing may replace the backing array.
        final double[] vertexDataArr = vertexData.getItemsArray();
        if (cast instanceof DataSeries3D) {
            DataSeries3D dataSeries3D = (DataSeries3D) cast;
            final DataRange3D dataRange = dataSeries3D.getRange();
            dataRange.copyTo(pass3DState.vertexValues, 0, vertexCount);

            DataScale xScale = renderableState.getXScale();
            DataScale yScale = renderableState.getYScale();
            DataScale zScale = renderableState.getZScale();

            // Both sizes are min minus max, so the signs cancel in the ratios below.
            double xSize = xScale.getMin() - xScale.getMax();
            double ySize = yScale.getMin() - yScale.getMax();
            double zSize = zScale.getMin() - zScale.getMax();

            TSRVector3 areaSize = getViewport().getWorldDimensions();
            float areaX = areaSize.getX();

            // This normalises the Y extent against X for the world area. For example, X range 10,
            // Y range 5 and a 100 by 50 area give 2 times 0.5, which is 1.
            float rY = (float)(xSize / ySize) * (areaSize.getY() / areaX);
            float rZ = (float)(xSize / zSize) * (areaSize.getZ() / areaX);

            int info = dataSeries3D.getCount();

            // Bit 2 of info keeps the Y factor, bit 4 keeps Z, and bit 1 sets X to 1. A cleared
            // bit zeroes that axis.
            rY *= ((info & 2) == 0) ? (0f) : (1f);
            rZ *= ((info & 4) == 0) ? (0f) : (1f);

            pass3DState.xScaleFactor = 1.0f * ((info & 1) == 0 ? 0f : 1f);
            pass3DState.yScaleFactor = rY;
            pass3DState.zScaleFactor = rZ;

            success = dataSeries3D.isValid();
        }
        else {
            Arrays.fill(vertexDataArr, 0, vertexCount, 0.0);
            pass3DState.xScaleFactor = 1.0f;
            pass3DState.yScaleFactor = 1.0f;
            pass3DState.zScaleFactor = 1.0f;
        }

        pass3DState.valid = success;
    }

    @Override
    public void drawOverlay(RenderContext2 renderableState, ViewportInfo viewportInfo) {
        RenderPassState3D pass3DState = (RenderPassState3D)renderableState;
        // The overlay pass only releases the resources held by the pass state.
        RenderableSeries3DCore.disposeValues(viewportInfo, pass3DState.resources);
    }
}
