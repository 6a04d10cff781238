package unnamed;

public class StackLayout extends StackLayoutHelper {

    @Override
    public void layoutItems(int l, int t, int r, int b) {
        // Only r, t and b are passed. l is not used.
        StackLayoutHelper.layoutVertical(r, t, b, itemsLayout);
    }

    @Override
    public void measureItems(int widthMeasureSpec, int heightMeasureSpec, DesiredSize desiredSize) {
        // Children stack vertically, so their heights add, while width and extent take the largest
        // child. The desired size only grows from its incoming values.
        int allItemsHeight = 0;
        for (int i = 0, n = itemsLayout.size(); i < n; i++) {
            Axis2 child = itemsLayout.get(i);
            // Measured before reading getItemSize, so the size is current.
            child.measureLayout();
            ItemSize padding = child.getItemSize();
            allItemsHeight += StackLayoutHelper.sumMargins(padding);
            desiredSize.width = Math.max(desiredSize.width, padding.width);
            desiredSize.extent = Math.max(desiredSize.extent, padding.extent);
        }
        desiredSize.height = Math.max(desiredSize.height, allItemsHeight);
    }
}
