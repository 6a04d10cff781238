package unnamed;

import java.util.List;

public interface RenderableNode extends Node {
    RangeHost getSeriesData();

    boolean isAnimated();

    TypedLinkedMap getPalette();

    /**
     * Visibility is tested against both scales and the given pixel size.
     */
    boolean isInside(DataScale xScale, DataScale yScale, IntSize size);

    void addChildren(List<Node> list);
}
