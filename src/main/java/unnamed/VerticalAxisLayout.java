package unnamed;

public class VerticalAxisLayout extends StackLayoutBase {
    @Override
    public void arrange(int width, int height, int left, int top) {
        StackLayoutBase.layoutVertical(width, top, left, items);
    }

    /**
     * Width is the widest axis and maxHeight the tallest. Height is at least the sum of all axes'
     * margins.
     */
    @Override
    public void measure(int widthMeasureSpec, int heightMeasureSpec, MeasuredSize parentSize) {

        int margins = 0;

        for(int i = 0, count = items.size(); i < count; i++) {
            Axis2 axis = items.get(i);

            axis.prepareLayout();

            ItemSize desiredSize = axis.getItemSize();

            margins += StackLayoutBase.sumMargins(desiredSize);

            parentSize.width = Math.max(parentSize.width, desiredSize.width);
            parentSize.maxHeight = Math.max(parentSize.maxHeight, desiredSize.height);
        }

        parentSize.height = Math.max(parentSize.height, margins);
    }
}
