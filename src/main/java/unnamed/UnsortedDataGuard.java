/*
 * Holds a single helper that rejects X-unsorted data by throwing.
 */
package unnamed;

public final class UnsortedDataGuard
{
    /**
     * Never returns normally; the message names setAcceptsUnsortedData(true) as the way to allow
     * unsorted data.
     */
    public static void throwUnsortedDataError() {
        throw new UnsupportedOperationException("Data has been changed to a DataSeries which is unsorted in the X-Direction. Unsorted data can have severe performance implications in IxveVio.\r\nFor maximum performance, please double-check that you are only inserting sorted data to IxveVio. Alternatively, to disable this warning and allow unsorted data, please call dataSeries.setAcceptsUnsortedData(true).");
    }
}
