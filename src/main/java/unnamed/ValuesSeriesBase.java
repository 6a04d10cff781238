/*
 * Stores the state of one prepared render pass and exposes it through RangeHost. setScales stores
 * the calculators and size, and updateRenderData only checks that its inputs are present.
 * invalidate finishes the pass by copying two flags and setting valid, and clear undoes the
 * calculators, size and validity. The suspender fields serve UpdateSuspenderImpl, which counts on
 * updateSuspenderCount and calls setSuspender when the count returns to zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of a series' render pass data: the x and y coordinate calculators and viewport size it was
 * last prepared for, its lock, and whether it holds a prepared pass.
 */
public abstract class ValuesSeriesBase implements RangeHost {
    /**
     * Shared through getLock; nothing in this class takes it.
     */
    public final Lock2 lock = new SimpleLock();
    public final AtomicInteger updateSuspenderCount = new AtomicInteger();
    public UpdateSuspender suspender;

    public DataScale xCoordinateCalculator;
    public DataScale yCoordinateCalculator;
    public IntSize viewportSize;

    // The data series' two flags as they were when the pass was prepared.
    public boolean dataEnabled;
    public boolean dataSelected;

    public boolean swapped;
    /**
     * Visible from the start; swapped and valid start false, so a new object reports no prepared
     * pass.
     */
    public boolean visible = true;
    public boolean valid;

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public final Lock2 getLock() {
        return lock;
    }

    @Override
    public final DataScale getXScale() {
        return xCoordinateCalculator;
    }

    @Override
    public final DataScale getYScale() {
        return yCoordinateCalculator;
    }

    @Override
    public final IntSize getViewportSize() {
        return viewportSize;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public final boolean isSwapped() {
        return swapped;
    }

    /**
     * A pass is prepared only for a data series and both coordinate calculators.
     */
    @Override
    public boolean updateRenderData(TypedLinkedMap<?, ?> entities, DataScale x, DataScale y) {
        // Prepares nothing itself and fails on any null argument.
        return entities != null && x != null && y != null;
    }

    /**
     * Ends the preparation of a pass: keeps the data series' flags and marks the pass valid.
     */
    @Override
    public void invalidate(boolean dirty, boolean autoScaleFlag) {
        // dirty lands in dataEnabled and autoScaleFlag in dataSelected, which isEnabled and
        // isSelected read back.
        dataEnabled = dirty;
        dataSelected = autoScaleFlag;
        valid = true;
    }

    @Override
    public void setScales(DataScale x, DataScale y, IntSize size) {
        xCoordinateCalculator = x;
        yCoordinateCalculator = y;
        viewportSize = size;
    }

    @Override
    public boolean isEnabled() {
        return dataEnabled;
    }

    @Override
    public boolean isSelected() {
        return dataSelected;
    }

    /**
     * Drops the prepared pass: calculators, size and validity.
     */
    @Override
    public void clear() {
        // The two data flags, swapped and visible are left as they were.
        xCoordinateCalculator = null;
        yCoordinateCalculator = null;
        viewportSize = null;
        valid = false;
    }

    @Override
    public final UpdateSuspender getSuspender() {
        return suspender;
    }

    @Override
    public final AtomicInteger getUpdateSuspenderCount() {
        return updateSuspenderCount;
    }

    @Override
    public final void setSuspender(UpdateSuspender updateSuspender) {
        // Stored as given, null included; UpdateSuspenderImpl passes the suspender that brought
        // the count to zero.
        suspender = updateSuspender;
    }
}
