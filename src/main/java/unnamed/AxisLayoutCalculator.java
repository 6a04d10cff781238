/*
 * Chooses a pair of measurers and one of four placement strategies from an axis's alignment and
 * inversion, then drives them through a fixed cycle. bindModel, or refresh, which clears first,
 * sets the measurers and the strategy. invalidateLayout binds both measurers to the model and sums
 * their sizes for getWidth and getHeight. measureItem places both parts inside a container rect
 * and gives each measurer its placed size, and draw measures each part again inside that rect.
 * bindModel must come before the other steps, and measureItem before draw, because draw reads the
 * rects that measureItem fills.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;

/**
 * Lays out an axis as a primary and a secondary measured part inside a container. The
 * LayoutStrategy is chosen from the axis alignment and inversion.
 */
public final class AxisLayoutCalculator extends PresenterFragment implements ChartLayout {
    /**
     * Both calls place a part against the whole container, each on its own, so the second
     * placement does not take away space from the first. This strategy and GRAVITY_LEFT_RIGHT use
     * the same two Gravity flag values, swapped between the secondary and the primary part.
     */
    public static final LayoutStrategy GRAVITY_RIGHT_LEFT = new LayoutStrategy() {
        @Override
        public void layout(Axis2 axis, PrimaryMeasurer primaryMeasurer, SecondaryMeasurer secondaryMeasurer, Rect primaryBounds, Rect secondaryBounds, Rect container) {
            // Gravity.apply sets the output rect to the measurer's current width and height and
            // positions it inside container. The sizes are whatever the measurers report at this
            // moment, and invalidateLayout refreshes them by rebinding the measurers.
            Gravity.apply(117, secondaryMeasurer.getWidth(), secondaryMeasurer.getHeight(), container, secondaryBounds);
            Gravity.apply(115, primaryMeasurer.getWidth(), primaryMeasurer.getHeight(), container, primaryBounds);
        }
    };
    public static final LayoutStrategy GRAVITY_LEFT_RIGHT = new LayoutStrategy() {
        @Override
        public void layout(Axis2 axis, PrimaryMeasurer primaryMeasurer, SecondaryMeasurer secondaryMeasurer, Rect primaryBounds, Rect secondaryBounds, Rect container) {
            Gravity.apply(115, secondaryMeasurer.getWidth(), secondaryMeasurer.getHeight(), container, secondaryBounds);
            Gravity.apply(117, primaryMeasurer.getWidth(), primaryMeasurer.getHeight(), container, primaryBounds);
        }
    };
    /**
     * This is the vertical pair: this strategy and GRAVITY_TOP_BOTTOM use the same two flag
     * values, with the parts swapped.
     */
    public static final LayoutStrategy GRAVITY_BOTTOM_TOP = new LayoutStrategy() {
        @Override
        public void layout(Axis2 axis, PrimaryMeasurer primaryMeasurer, SecondaryMeasurer secondaryMeasurer, Rect primaryBounds, Rect secondaryBounds, Rect container) {
            Gravity.apply(87, secondaryMeasurer.getWidth(), secondaryMeasurer.getHeight(), container, secondaryBounds);
            Gravity.apply(55, primaryMeasurer.getWidth(), primaryMeasurer.getHeight(), container, primaryBounds);
        }
    };
    public static final LayoutStrategy GRAVITY_TOP_BOTTOM = new LayoutStrategy() {
        @Override
        public void layout(Axis2 axis, PrimaryMeasurer primaryMeasurer, SecondaryMeasurer secondaryMeasurer, Rect primaryBounds, Rect secondaryBounds, Rect container) {
            Gravity.apply(55, secondaryMeasurer.getWidth(), secondaryMeasurer.getHeight(), container, secondaryBounds);
            Gravity.apply(87, primaryMeasurer.getWidth(), primaryMeasurer.getHeight(), container, primaryBounds);
        }
    };
    /**
     * Filled by measureItem and read by draw; both rects stay empty until measureItem has run
     * once.
     */
    public final Rect primaryRect = new Rect();
    public final Rect secondaryRect = new Rect();
    /**
     * Scratch bounds shared by the two passes in draw. It is reset after each pass, so every
     * prepare follows a reset.
     */
    public final LayoutBounds tempBounds = new LayoutBounds();
    /**
     * Sums computed by invalidateLayout and returned by getWidth and getHeight; both are zero
     * until it first runs.
     */
    public int totalWidth;
    public int totalHeight;
    /**
     * Always set as a trio by a single configure method, so a measurer pair is never combined with
     * another pair's strategy.
     */
    public LayoutStrategy layoutStrategy;
    public PrimaryMeasurer primaryMeasure;
    public SecondaryMeasurer secondaryMeasure;

    @Override
    public final int getWidth() {
        return this.totalWidth;
    }

    /**
     * Measurers are released before being dropped. bindModel must run again before reset, draw,
     * invalidateLayout or measureItem, which use them without null checks.
     */
    @Override
    public void clearModel() {
        ResourceBase.releaseOne(this.primaryMeasure);
        ResourceBase.releaseOne(this.secondaryMeasure);
        this.primaryMeasure = null;
        this.secondaryMeasure = null;
        this.layoutStrategy = null;
    }

    @Override
    public void bindModel(Axis2 axis) {
        // Inversion changes the choice: Top gives bottom-top normally and top-bottom when inverted.
        // Inverted Auto that is not auto-placed falls through to Right and ends in
        // configureDefault. Other alignments leave the measurers unset.
        com.ixvevio.charting.visuals.axes.AxisAlignment axisAlignment = axis.getAxisAlignment();
        if (axis.isInverted()) {
            switch (axisAlignment) {
                case Auto: {
                    if (axis.isXAxis()) {
                        this.configureBottomTop();
                        return;
                    }
                }
                case Right: {
                    break;
                }
                case Left: {
                    this.configureLeftRight();
                    return;
                }
                case Top: {
                    this.configureTopBottom();
                    return;
                }
                case Bottom: {
                    this.configureBottomTop();
                    return;
                }
                // Any other alignment keeps the fields as they were. After refresh they are null,
                // because refresh clears them first.
                default: {
                    return;
                }
            }
        } else {
            // Mapping when not inverted: Auto gives top-bottom for an X axis and left-right
            // otherwise, Left gives the default, Right left-right, Top bottom-top and Bottom
            // top-bottom. Inversion swaps the two vertical choices for Top and Bottom, and swaps
            // which of Left and Right gets left-right and which gets the default.
            switch (axisAlignment) {
                case Auto: {
                    if (axis.isXAxis()) {
                        this.configureTopBottom();
                        return;
                    }
                    this.configureLeftRight();
                    return;
                }
                case Left: {
                    break;
                }
                case Right: {
                    this.configureLeftRight();
                    return;
                }
                case Top: {
                    this.configureBottomTop();
                    return;
                }
                case Bottom: {
                    this.configureTopBottom();
                    return;
                }
                default: {
                    return;
                }
            }
        }
        // Reached only through the break cases: inverted Right or inverted non-placed Auto, and
        // non-inverted Left.
        this.configureDefault();
    }

    /**
     * Each configure method overwrites all three fields. The previous measurers are released only
     * in clearModel, which refresh calls before rebinding.
     */
    public final void configureLeftRight() {
        this.primaryMeasure = new PrimaryMeasurer.Horizontal();
        this.secondaryMeasure = new SecondaryMeasurer.HorizontalInverted();
        this.layoutStrategy = GRAVITY_LEFT_RIGHT;
    }

    public final void configureBottomTop() {
        this.primaryMeasure = new PrimaryMeasurer.Vertical();
        this.secondaryMeasure = new SecondaryMeasurer.VerticalInverted();
        this.layoutStrategy = GRAVITY_BOTTOM_TOP;
    }

    /**
     * Differs from configureBottomTop only in the non-inverted secondary measurer and the swapped
     * strategy.
     */
    public final void configureTopBottom() {
        this.primaryMeasure = new PrimaryMeasurer.Vertical();
        this.secondaryMeasure = new SecondaryMeasurer.Vertical();
        this.layoutStrategy = GRAVITY_TOP_BOTTOM;
    }

    /**
     * Horizontal counterpart of configureTopBottom: neither measurer is inverted.
     */
    public final void configureDefault() {
        this.primaryMeasure = new PrimaryMeasurer.Horizontal();
        this.secondaryMeasure = new SecondaryMeasurer.Horizontal();
        this.layoutStrategy = GRAVITY_RIGHT_LEFT;
    }

    /**
     * Resets both measurers and leaves the rects, totals and strategy untouched.
     */
    @Override
    public void reset() {
        this.primaryMeasure.reset();
        this.secondaryMeasure.reset();
    }

    /**
     * Each measurer measures inside the rect measureItem placed for it: first the secondary over
     * primaryRect, then the primary over secondaryRect. tempBounds is reset between the two
     * passes, so the second prepare does not build on the first pass's setup.
     */
    @Override
    public void draw(RenderContext renderContext, BrushFactory brushFactory) {
        this.tempBounds.prepare(renderContext, this.primaryRect, false);
        this.secondaryMeasure.measure(this.tempBounds, brushFactory);
        this.tempBounds.reset();
        this.tempBounds.prepare(renderContext, this.secondaryRect, false);
        this.primaryMeasure.measure(this.tempBounds, brushFactory);
        this.tempBounds.reset();
    }

    @Override
    public void invalidateLayout() {
        // The measurers are rebound before their sizes are read, so the totals reflect the current
        // model. Width and height are both summed whatever the orientation: a primary of 40x300
        // and a secondary of 12x300 give totalWidth 52 and totalHeight 600.
        this.primaryMeasure.bindModel(this.model);
        this.secondaryMeasure.bindModel(this.model);
        this.totalWidth = this.primaryMeasure.getWidth() + this.secondaryMeasure.getWidth();
        this.totalHeight = this.primaryMeasure.getHeight() + this.secondaryMeasure.getHeight();
    }

    @Override
    public final int getHeight() {
        return this.totalHeight;
    }

    @Override
    public void measureItem(BrushFactory paintFactory, Rect rect) {
        // The rects cross the same way as in draw: the primary measurer uses secondaryRect and
        // the secondary uses primaryRect. Keep both methods in step when changing either.
        this.layoutStrategy.layout(this.model, this.primaryMeasure, this.secondaryMeasure, this.secondaryRect, this.primaryRect, rect);
        // The sizes come from the rects the strategy has just written, so each measurer receives
        // the width and height of its own placed area.
        this.secondaryMeasure.applySize(this.primaryRect.width(), this.primaryRect.height(), this.model);
        this.primaryMeasure.applySize(this.secondaryRect.width(), this.secondaryRect.height(), this.model);
    }

    @Override
    public void refresh() {
        // Does nothing until the fragment reports that it is initialized.
        if (!this.isInitialized()) {
            return;
        }
        // Clearing first releases the old measurers. Rebinding with the same model picks up a
        // changed alignment or inversion.
        this.clearModel();
        this.bindModel(this.model);
    }

    /**
     * Implementations write into primaryBounds and secondaryBounds and read the measurers only for
     * their sizes. The four constants here ignore the axis argument.
     */
    public interface LayoutStrategy {
        void layout(Axis2 axis, PrimaryMeasurer primaryMeasurer, SecondaryMeasurer secondaryMeasurer, Rect primaryBounds, Rect secondaryBounds, Rect container);
    }

}
