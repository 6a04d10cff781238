/*
 * Renders a 3D bar series in which every bar shares one size, worked out on each render pass.
 * Style values are observable properties built on dirtyCallback. onRender reads the size mode and
 * writes the chosen size into the BarRenderPassData returned by getLayout, and renderParent fills
 * every point's color and opacity from the fill color. In MaxNonOverlapping mode the size is the
 * spacing of the two nearest points in the X–Z plane; with at most one point it comes from the X
 * and Z data scales' counts.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

public class BarRenderer extends RenderableSeries3DBase {
    public final IntProperty fillColor;
    public final DoubleProperty baseWidth;
    public final DoubleProperty widthFactor;
    public final DoubleProperty depthFactor;
    public final ObservableValue<OverlapMode> sizeMode;
    public final FloatProperty fixedSize;
    public final ObservableValue<com.ixvevio.charting3d.visuals.rendering.ShapeType> shape;

    public BarRenderer() {
        this(new BarRenderPassData(), new BarSceneEntity());
    }

    public BarRenderer(BarRenderPassData renderPassData, Renderable3D renderable) {
        super(renderPassData, renderable);
        this.fillColor = new RefreshAdapter(this.dirtyCallback, -14774017);
        this.baseWidth = new RangeCalculator(this.dirtyCallback, 1.0);
        this.widthFactor = new RangeCalculator(this.dirtyCallback, 0.8);
        this.depthFactor = new RangeCalculator(this.dirtyCallback, 1.0);
        this.sizeMode = new ObjectValue<>(this.dirtyCallback, OverlapMode.MaxNonOverlapping);
        this.fixedSize = new FloatPropertyImpl(this.dirtyCallback, 10.0F);
        this.shape = new ObjectValue<>(this.dirtyCallback, com.ixvevio.charting3d.visuals.rendering.ShapeType.Cylinder);
    }

    public static float computeMaxNonOverlappingSize(BufferedPointSeries series, float xScale, float depthScale) {
        if (series.getValueCount() > 1) {
            FloatValues xValues = series.xFloats;
            FloatValues yValues = series.zFloats;
            // The pair is chosen using scaled coordinates, but the distance returned below is
            // taken on the unscaled x and z values of that pair.
            int[] pair = findClosestPair(xValues, yValues, xScale, depthScale);
            return GeometryUtils.distance(xValues.get(pair[0]), yValues.get(pair[0]), xValues.get(pair[1]), yValues.get(pair[1]));
        } else {
            return computeFixedSpacing(series, xScale, depthScale);
        }
    }

    /**
     * Brute-force search over all n(n-1)/2 pairs, multiplying x by xScale and y by yScale before
     * comparing. The strict less-than keeps the first pair found on ties. With fewer than two
     * values the loops never run and {0, 0} is returned.
     */
    public static int[] findClosestPair(FloatValues xValues, FloatValues yValues, float xScale, float yScale) {
        int size = xValues.size();
        float[] xs = xValues.getItemsArray();
        float[] ys = yValues.getItemsArray();
        float minDistance = Float.MAX_VALUE;
        int[] pair = new int[]{0, 0};

        for(int first = 0; first < size - 1; ++first) {
            for(int second = first + 1; second < size; ++second) {
                float x1 = xs[first] * xScale;
                float x2 = xs[second] * xScale;
                float y1 = ys[first] * yScale;
                float y2 = ys[second] * yScale;
                float distance = GeometryUtils.distance(x1, y1, x2, y2);
                if (distance < minDistance) {
                    minDistance = distance;
                    pair[0] = first;
                    pair[1] = second;
                }
            }
        }

        return pair;
    }

    public static float computeFixedSpacing(BufferedPointSeries series, float xScale, float depthScale) {
        DataScale xDataScale = series.getXScale();
        DataScale depthDataScale = series.getZScale();
        // The smaller of the two products: an X scale count of 5 with xScale 0.8 and a Z count of
        // 3 with depthScale 1.0 gives min(4.0, 3.0) = 3.0.
        return Math.min(xDataScale.getCount() * xScale, depthDataScale.getCount() * depthScale);
    }

    public final com.ixvevio.charting3d.visuals.rendering.ShapeType getShape() {
        return this.shape.getValue();
    }

    @Override
    public void onRender(SlotKey key) {
        super.onRender(key);
        BarRenderPassData renderPassData = (BarRenderPassData)this.getLayout();
        float size;
        switch (this.getSizeMode()) {
            case MaxNonOverlapping:
                double width = this.getBaseWidth();
                // Each scale is the smaller of the base width and a factor. With the defaults,
                // base width 1.0 and width factor 0.8 give an x scale of 0.8, and depth factor 1.0
                // gives a depth scale of 1.0.
                size = computeMaxNonOverlappingSize(renderPassData, (float)Math.min(width, this.getWidthFactor()), (float)Math.min(width, this.getDepthFactor()));
                break;
            case FixedSize:
                size = this.getFixedSize();
                break;
            default:
                // Only the two listed modes are handled; any other OverlapMode makes the render
                // fail.
                throw new UnsupportedOperationException();
        }

        renderPassData.barSize = size;
    }

    public final OverlapMode getSizeMode() {
        return this.sizeMode.getValue();
    }

    public final double getBaseWidth() {
        return this.baseWidth.getValue();
    }

    public final double getWidthFactor() {
        return this.widthFactor.getValue();
    }

    public final double getDepthFactor() {
        return this.depthFactor.getValue();
    }

    public final int getFillColor() {
        return this.fillColor.getValue();
    }

    @Override
    public void renderParent(RenderContext2 context, ViewportInfo info) {
        BarRenderPassData renderPassData = (BarRenderPassData)context;
        int count = renderPassData.getValueCount();
        // Each of the count points gets the current fill color at opacity 1.0, written into the
        // pass data's fillColors and fillOpacities buffers.
        RenderableSeries3DCore.fillFloatValues(info, renderPassData.fillColors, renderPassData.fillOpacities, this.getFillColor(), 1.0F, count);
    }

    @Override
    public int getTooltipColor() {
        return this.getFillColor();
    }

    public final void setFillColor(int color) {
        this.fillColor.setValueAndDisableNotifications(color);
    }

    @Override
    public void applyStyle(StyleContext context) {
        super.applyStyle(context);
        PaintStyle style = context.getPaintStyle();
        // The style's color goes through setValueIfEnabled, unlike setFillColor, which stores
        // through setValueAndDisableNotifications.
        this.fillColor.setValueIfEnabled(style.getColor());
    }

    public final float getFixedSize() {
        return this.fixedSize.getValue();
    }
}
