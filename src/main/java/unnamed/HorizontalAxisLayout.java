package unnamed;

public class HorizontalAxisLayout extends StackLayoutHelper {
    @Override
    public void arrange(int width, int height, int top, int left) {
        StackLayoutHelper.layoutVertical(top, height, left, items);
    }

    /**
     * Width is the sum of all axes' margins. Height takes the largest marginTop, and maxWidth the
     * largest marginBottom.
     */
    @Override
    public void measure(int widthMeasureSpec, int heightMeasureSpec, MeasuredSize parentSize) {
        int width = 0;

        for(int i = 0, count = items.size(); i < count; i++) {
            Axis2 axis = items.get(i);

            axis.prepareLayout();

            ItemSize desiredSize = axis.getItemSize();

            width += StackLayoutHelper.sumMargins(desiredSize);

            parentSize.height = Math.max(parentSize.height, desiredSize.marginTop);
            parentSize.maxWidth = Math.max(parentSize.maxWidth, desiredSize.marginBottom);
        }

        parentSize.width = Math.max(parentSize.width, width);
    }
}
