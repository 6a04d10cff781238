/*
 * Contract for a chart node that can be drawn. It reports whether it is animated and whether it
 * lies inside the given scales and size. It adds its children to a list and applies its y range to
 * a given series. It exposes its x, y and series values, stroke, point marker and palette.
 */
package unnamed;

import java.util.List;

public interface RenderableNode extends Node, DrawCommandListener {
    boolean isAnimated();

    boolean isInside(DataScale xScale, DataScale yScale, IntSize size);

    void addChildren(List<Node> list);

    void applyYRange(MutableSeries<Double> destinationRange);

    ShapeStyle getPointMarker();

    void setPointMarker(ShapeStyle pointMarker);

    void setDataSeries(TypedLinkedMap dataSeries);

    PaletteProvider getPaletteProvider();

    MutableSeries getXValues();

    MutableSeries getYValues();

    StrokeStyle getStrokeStyle();

    void setStrokeStyle(StrokeStyle strokeStyle);

    MutableSeries getSeriesValues(DataScale range, boolean clip);

    void invalidatePointMarker();
}
