/*
 * Keeps the top and bottom axis padding equal across several chart surfaces. attachTo wraps each
 * surface's existing AxisLayout in a SynchronizedLayoutManager with its own top and bottom
 * trackers, and registers both trackers at zero. During measure each tracker records its own
 * measured size in a shared map, the maximum over that map is recomputed, and the tracker widens
 * the layout pass to that maximum. After each layout every registered manager compares its
 * trackers' paddings with the shared maxima and invalidates its surface when they differ. Surfaces
 * measured before a larger value appeared are therefore laid out again.
 */
package unnamed;

import com.ixvevio.charting.visuals.IxveVioSurface;

import java.util.ArrayList;
import java.util.HashMap;

public class AxisPaddingSynchronizer {
    public final ArrayList<SynchronizedLayoutManager> layouts = new ArrayList<>();
    public final HashMap<BottomPaddingTracker, Integer> bottomPaddings = new HashMap<>();
    public final HashMap<TopPaddingTracker, Integer> topPaddings = new HashMap<>();
    public int maxTopPadding;
    public int maxBottomPadding;

    /**
     * Starts at 0, so an empty map or all-negative values give 0; for example, values {12, 30, 7}
     * give 30.
     */
    public static int maxValue(HashMap<?, Integer> map) {
        int maxValue = 0;

        for (int value : map.values()) {
            maxValue = Math.max(maxValue, value);
        }

        return maxValue;
    }

    public static void updateAllLayouts(AxisPaddingSynchronizer synchronizer) {
        synchronizer.refreshLayouts();
    }

    public static void updateTopPadding(AxisPaddingSynchronizer synchronizer, TopPaddingTracker tracker, int height) {
        synchronizer.putTopPadding(tracker, height);
    }

    public static void updateBottomPadding(AxisPaddingSynchronizer synchronizer, BottomPaddingTracker tracker, int height) {
        synchronizer.putBottomPadding(tracker, height);
    }

    public static int getMaxTopPadding(AxisPaddingSynchronizer synchronizer) {
        return synchronizer.maxTopPadding;
    }

    public static int getMaxBottomPadding(AxisPaddingSynchronizer synchronizer) {
        return synchronizer.maxBottomPadding;
    }

    public final void refreshLayouts() {
        for (SynchronizedLayoutManager layout : layouts) {
            layout.refreshPadding();
        }
    }

    public final void putTopPadding(TopPaddingTracker tracker, int padding) {
        topPaddings.put(tracker, padding);
        // The maximum is recomputed from the whole map on each put, so a tracker whose padding
        // shrinks can also lower the maximum.
        maxTopPadding = maxValue(topPaddings);
    }

    public final void putBottomPadding(BottomPaddingTracker tracker, int padding) {
        bottomPaddings.put(tracker, padding);
        maxBottomPadding = maxValue(bottomPaddings);
    }

    public void attachTo(IxveVioSurface surface) {
        TopPaddingTracker topTracker = new TopPaddingTracker();
        BottomPaddingTracker bottomTracker = new BottomPaddingTracker();

        // The surface's current layout manager supplies the axes that the synchronized manager
        // reuses, so it is expected to be an AxisLayout.
        AxisLayout axisLayout = Preconditions.cast(surface.getLayoutManager(), AxisLayout.class);
        SynchronizedLayoutManager layout = new SynchronizedLayoutManager(axisLayout, topTracker, bottomTracker);
        // Registering at zero makes both trackers count toward the maxima before their first
        // measure.
        topPaddings.put(topTracker, 0);
        bottomPaddings.put(bottomTracker, 0);
        layouts.add(layout);

        surface.setLayoutManager(layout);
    }

    public class SynchronizedLayoutManager extends AxisLayout {

        public final TopPaddingTracker topTracker;
        public final BottomPaddingTracker bottomTracker;

        public SynchronizedLayoutManager(AxisLayout axisLayout, TopPaddingTracker topTracker, BottomPaddingTracker bottomTracker) {
            super(topTracker, bottomTracker,
                    axisLayout.topAxis, axisLayout.bottomAxis,
                    axisLayout.outerLeftAxis, axisLayout.outerRightAxis,
                    axisLayout.outerTopAxis, axisLayout.outerBottomAxis);
            this.topTracker = topTracker;
            this.bottomTracker = bottomTracker;
        }

        @Override
        public IntSize getAxisLayout(int width, int height) {
            IntSize size = super.getAxisLayout(width, height);
            // Every surface rechecks its padding, not just this one, because this measure may have
            // raised the shared maximum.
            AxisPaddingSynchronizer.updateAllLayouts(AxisPaddingSynchronizer.this);
            return size;
        }

        // Requests another layout pass while this surface's paddings lag behind the shared maximum.
        public final void refreshPadding() {
            if (topTracker.getPadding() != getMaxTopPadding(AxisPaddingSynchronizer.this) ||
                    bottomTracker.getPadding() != getMaxBottomPadding(AxisPaddingSynchronizer.this)) {
                surface.invalidateSurface();
            }
        }
    }

    public class BottomPaddingTracker extends ChartSizer {

        public int bottomPadding;

        public int getPadding() {
            return bottomPadding;
        }

        @Override
        public void measure(int parentTop, int parentBottom, LayoutMargins layoutPass) {
            super.measure(parentTop, parentBottom, layoutPass);
            // The unwidened measured size is recorded before widening, so the map holds raw sizes.
            // For example, sizes 20 and 35 give both trackers 35, and if the 35 later drops to 10,
            // the maximum falls to 20.
            updateBottomPadding(AxisPaddingSynchronizer.this, this, layoutPass.rightSize);
            bottomPadding = layoutPass.rightSize = Math.max(layoutPass.rightSize, getMaxBottomPadding(AxisPaddingSynchronizer.this));
        }
    }

    public class TopPaddingTracker extends HorizontalAxisLayout {

        public int topPadding;

        public int getPadding() {
            return topPadding;
        }

        @Override
        public void measure(int width, int height, LayoutMargins layoutPass) {
            super.measure(width, height, layoutPass);
            // Works like the bottom tracker, but on layoutPass.leftSize.
            updateTopPadding(AxisPaddingSynchronizer.this, this, layoutPass.leftSize);
            topPadding = layoutPass.leftSize = Math.max(layoutPass.leftSize, getMaxTopPadding(AxisPaddingSynchronizer.this));
        }
    }
}
