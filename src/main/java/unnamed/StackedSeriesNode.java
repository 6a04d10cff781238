/*
 * Works out how much space a node needs along one side by walking the edges it is linked to.
 * computeOffset returns 0 for nodes not laid out on that side. Otherwise it chooses one of four
 * cases by whether the node's start and end edges are tied to the container's start and end.
 * computeMaxExtent and computeMinExtent recurse through dependent edges and across a node from one
 * edge to the other, stopping at a RootNode. instanceCount counts constructed nodes.
 */
package unnamed;

import java.util.ArrayList;

public class StackedSeriesNode {

    /**
     * Shared by all instances and raised by every constructor call; nothing here lowers it.
     */
    public static int instanceCount = 0;

    public RenderableNode series = null;
    public ArrayList<RenderableNode> children = new ArrayList<>();

    public StackedSeriesNode(RenderableNode series, int side) {
        instanceCount++;

        this.series = series;
    }

    public void addChild(RenderableNode node) {
        children.add(node);
    }

    // Space the node needs along the given side, depending on which of the container's edges it is attached to.
    public long computeOffset(LayoutPassData layoutPassData, int side) {

        // A SeriesOwner counts only on the side that matches its orientation; any other node
        // counts on side 0 only as an OwnedSeries and on other sides only as an OtherSeries.
        if (series instanceof SeriesOwner) {

            if (((SeriesOwner) series).orientation != side) {
                return 0;
            }
        } else if (side == 0) {

            if (!(series instanceof OwnedSeries)) {
                return 0;
            }
        } else {

            if (!(series instanceof OtherSeries)) {
                return 0;
            }
        }

        // Side 0 uses the horizontal start and end edges, any other side the vertical ones.
        LayoutEdge leftEdge = (side == 0 ? layoutPassData.horizontal : layoutPassData.vertical).start;
        LayoutEdge rightEdge = (side == 0 ? layoutPassData.horizontal : layoutPassData.vertical).end;

        boolean containsLeft = series.start.targets.contains(leftEdge);
        boolean containsRight = series.end.targets.contains(rightEdge);

        long desiredSize = series.getSize();

        if (containsLeft && containsRight) {

            long leftSpace = computeMaxExtent(series.start, 0);
            long rightSpace = computeMinExtent(series.end, 0);

            leftSpace -= desiredSize;
            if (leftSpace >= -series.end.margin) {
                leftSpace += series.end.margin;
            }

            // The min extent is at most the start offset, so negating it gives a distance before
            // the size and start margin are taken off.
            rightSpace = -rightSpace - desiredSize - series.start.margin;
            if (rightSpace >= series.start.margin) {
                rightSpace -= series.start.margin;
            }

            float ratio = series.widget.getRatio(side);
            // A ratio of 0 or less adds nothing; otherwise each side's slack is divided by its
            // share and summed. For example ratio 0.25, rightSpace 30 and leftSpace 15 give 120 +
            // 20 = 140, which the next lines split into 35 and 105 with rounding.
            float totalSpace = ((ratio > 0) ? (long)(rightSpace / ratio + leftSpace / (1.0f - ratio)) : 0);

            leftSpace = (long)(totalSpace * ratio + 0.5f);
            rightSpace = (long)(totalSpace * (1.0f - ratio) + 0.5f);

            desiredSize += (leftSpace + rightSpace);
            return series.start.margin + desiredSize - series.end.margin;

        } else if (containsLeft) {
            // Tied only to the start edge: the larger of size plus start margin and the farthest
            // extent reached from the start edge.
            long leftSpace = desiredSize;
            long rightSpace = computeMaxExtent(series.start, series.start.margin);

            leftSpace += series.start.margin;
            return Math.max(rightSpace, leftSpace);
        } else if (containsRight) {
            // Tied only to the end edge: the negated min extent is compared with size minus end
            // margin.
            long leftSpace = desiredSize;
            long rightSpace = computeMinExtent(series.end, series.end.margin);

            leftSpace -= series.end.margin;
            rightSpace = -rightSpace;
            return Math.max(rightSpace, leftSpace);
        } else {
            // Tied to neither edge: size plus start margin minus end margin.
            desiredSize += series.start.margin;
            return desiredSize - series.end.margin;
        }
    }

    /**
     * Walks backwards and keeps the smallest offset reached. Each dependent edge of another node
     * adds its own margin. An end edge also steps to its owner's start edge, one size earlier. A
     * RootNode owner ends the walk at the given offset. There is no visited set, so the edge links
     * must contain no cycle or the recursion does not end.
     */
    public final long computeMinExtent(LayoutEdge edge, long offset) {

        RenderableNode series = edge.owner;

        if (series instanceof RootNode) {
            return offset;
        }

        long result = offset;

        int count = edge.dependents.size();

        LayoutElement constraint;

        for (int i = 0; i < count; i++) {
            constraint = edge.dependents.get(i);

            if (constraint instanceof LayoutEdge) {
                LayoutEdge otherEdge = (LayoutEdge)constraint;

                // Edges of the same node are skipped here; the node's own span is crossed only
                // from its end edge below.
                if (otherEdge.owner != series) {
                    result = Math.min(result, computeMinExtent(otherEdge, otherEdge.margin + offset));
                }
            }
        }

        long seriesWidth;

        if (edge == series.end) {
            seriesWidth = series.getSize();
            result = Math.min(result, computeMinExtent(series.start, offset - seriesWidth));
            // The owner's start less its margin is also a candidate; for example offset 50, size
            // 20 and start margin 5 give 25.
            result = Math.min(result, offset - seriesWidth - series.start.margin);
        }

        return result;
    }

    /**
     * The mirror of computeMinExtent: keeps the largest offset and crosses a node forward from its
     * start edge to its end edge, one size later.
     */
    public final long computeMaxExtent(LayoutEdge edge, long offset) {

        RenderableNode series = edge.owner;

        if (series instanceof RootNode) {
            return offset;
        }

        long result = offset;

        int count = edge.dependents.size();

        LayoutElement constraint;

        for (int i = 0; i < count; i++) {
            constraint = edge.dependents.get(i);

            if (constraint instanceof LayoutEdge) {
                LayoutEdge otherEdge = (LayoutEdge)constraint;

                if (otherEdge.owner != series) {
                    result = Math.max(result, computeMaxExtent(otherEdge, otherEdge.margin + offset));
                }
            }
        }

        long seriesWidth;

        if (edge == series.start) {
            seriesWidth = series.getSize();
            result = Math.max(result, computeMaxExtent(series.end, offset + seriesWidth));
            // The owner's end less its margin is also a candidate; for example offset 0, size 100
            // and end margin 10 give 90.
            result = Math.max(result, offset + seriesWidth - series.end.margin);
        }

        return result;
    }
}
