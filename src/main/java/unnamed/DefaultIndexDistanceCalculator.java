/*
 * Follows the append notifications of an x buffer and keeps one flag. The flag turns false once
 * any x is found below the value before it, and stays false until clear or the full recheck in
 * onValuesChanged. Each append check covers only the new values plus the last old one. isSelected
 * combines that flag with the buffer's own evenly-spaced test.
 */
package unnamed;

/**
 * Checks the appended x values against the ones before them. Unsorted x values throw unless the
 * series accepts unsorted data; the spacing is measured when it is asked for.
 */
public class DefaultIndexDistanceCalculator<TX extends Comparable<TX>> implements IndexDistanceCalculator<TX> {
    public boolean sorted = true;
    /**
     * The buffer last notified; isSelected reads it, so it is null until the first notification.
     */
    public SortedFifoBuffer<TX> values;

    @Override
    public boolean isEnabled() {
        return sorted;
    }

    @Override
    public boolean isSelected() {
        return sorted && values != null && values.isEvenlySpaced();
    }

    @Override
    public void clear() {
        sorted = true;
        values = null;
    }

    @Override
    public void onValueAppended(SortedFifoBuffer<TX> xValues, TX x, boolean acceptsUnsortedData) {
        values = xValues;
        int count = xValues.size();
        // At count - 2 is the value before x, which is already the last entry. With 1 and 3
        // followed by 2, 3 > 2 marks the data unsorted; equal values pass.
        if (sorted && count > 1 && xValues.get(count - 2).compareTo(x) > 0) {
            markUnsorted(acceptsUnsortedData);
        }
    }

    @Override
    public void onArrayAppended(SortedFifoBuffer<TX> xValues, int previousCount, IValues<TX> appended, boolean acceptsUnsortedData) {
        checkFrom(xValues, previousCount, acceptsUnsortedData);
    }

    @Override
    public void onIterableAppended(SortedFifoBuffer<TX> xValues, int previousCount, Iterable<TX> appended, boolean acceptsUnsortedData) {
        checkFrom(xValues, previousCount, acceptsUnsortedData);
    }

    @Override
    public void onValuesChanged(SortedFifoBuffer<TX> xValues, boolean acceptsUnsortedData) {
        // The whole buffer may have changed, so the flag is reset and the check starts at index 0.
        sorted = true;
        checkFrom(xValues, 0, acceptsUnsortedData);
    }

    /**
     * A FIFO buffer that dropped old values starts the check at 0 again.
     */
    private void checkFrom(SortedFifoBuffer<TX> xValues, int previousCount, boolean acceptsUnsortedData) {
        values = xValues;
        if (!sorted) {
            return;
        }
        int count = xValues.size();
        // Starts one before the first new value so the join with the old data is also checked. For
        // example, previousCount 5 and count 8 check indices 4 to 7.
        int start = Math.max(0, Math.min(previousCount, count) - 1);
        if (previousCount >= count) {
            start = 0;
        }
        if (!xValues.isSortedInRange(start, count - start)) {
            markUnsorted(acceptsUnsortedData);
        }
    }

    private void markUnsorted(boolean acceptsUnsortedData) {
        sorted = false;
        if (!acceptsUnsortedData) {
            // The flag is already false here whether or not this throws.
            UnsortedDataGuard.throwUnsortedDataError();
        }
    }
}
