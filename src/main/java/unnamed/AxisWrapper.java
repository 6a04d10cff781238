/*
 * Picks an axis title renderer from the bound model's axis direction and adds padding when the
 * model asks for it. It reports the renderer's desired size as this element's width and height.
 * bindModel builds the renderer, invalidateLayout measures it and caches its size for getWidth and
 * getHeight, measureItem arranges it in the given rectangle, and draw paints it. refresh rebuilds
 * the renderer from the current model by calling clearModel and then bindModel.
 */
package unnamed;

import android.graphics.Rect;

public final class AxisWrapper extends PresenterFragment implements OrthogonalLayout {

    public int measuredWidth;
    public int measuredHeight;
    public AxisTitleRenderer axisRenderer;

    /**
     * Wraps only when at least one side is positive; if all four paddings are zero or negative,
     * the renderer itself is returned. For example, paddings 0, 4, 0, 0 give a PaddedTitleRenderer
     * with a top padding of 4.
     */
    public static AxisTitleRenderer wrapWithPadding(AxisTitleRenderer renderer, Axis2 model) {
        int leftPadding = model.getLeftPadding();
        int topPadding = model.getTopPadding();
        int rightPadding = model.getRightPadding();
        int bottomPadding = model.getBottomPadding();

        boolean hasPadding = leftPadding > 0 || topPadding > 0 || rightPadding > 0 || bottomPadding > 0;

        if (hasPadding) {
            return new PaddedTitleRenderer(
                    renderer,
                    leftPadding,
                    topPadding,
                    rightPadding,
                    bottomPadding
            );
        } else {
            return renderer;
        }
    }

    @Override
    public final int getWidth() {
        return measuredWidth;
    }

    @Override
    public final int getHeight() {
        return measuredHeight;
    }

    @Override
    public void clearModel() {
        // Leaves axisRenderer null. invalidateAxis, draw, invalidateLayout and measureItem
        // dereference it, so bindModel must run before them again.
        ResourceBase.releaseOne(axisRenderer);
        axisRenderer = null;
    }

    @Override
    public void bindModel(Axis2 model) {
        com.ixvevio.charting.visuals.axes.AxisDirection preferredDirection = model.getAxisDirection();;
        // For Auto, a horizontal model gets the plain renderer and any other model gets the
        // rotated-canvas one.
        switch (preferredDirection) {
            case Horizontal:
                axisRenderer = new DefaultTitleRenderer();
                break;

            case Vertical:
                axisRenderer = new RotatedCanvasRenderer();
                break;

            case VerticalFlipped:
                axisRenderer = new RotatedOverlayRenderer();
                break;

            case Auto:
                axisRenderer = model.isHorizontal() ? new DefaultTitleRenderer() : new RotatedCanvasRenderer();
                break;
        }
        // Padding is applied after the switch so that whichever renderer was chosen gets the same
        // wrapping.
        axisRenderer = wrapWithPadding(axisRenderer, model);
    }

    @Override
    public void invalidateAxis() {
        axisRenderer.invalidateAxis();
    }

    @Override
    public void draw(RenderContext layoutState, BrushFactory fills) {
        axisRenderer.drawAxis(layoutState, fills);
    }

    @Override
    public void invalidateLayout() {
        // The measure call must come before the getters so the cached width and height reflect the
        // current model; they stay stale until the next call.
        axisRenderer.measure(model);
        measuredWidth = axisRenderer.getDesiredWidth();
        measuredHeight = axisRenderer.getDesiredHeight();
    }

    @Override
    public void measureItem(BrushFactory fills, Rect surfaceRect) {
        axisRenderer.arrange(surfaceRect, model);
    }

    @Override
    public void refresh() {
        // Does nothing until isInitialized reports true; after that it replaces the renderer so a
        // changed direction or padding takes effect.
        if (isInitialized()) {
            clearModel();
            bindModel(model);
        }
    }
}
