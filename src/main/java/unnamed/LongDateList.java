/*
 * Long array with a separate count, standing for Date values; clear resets the count only and
 * keeps the array.
 */
package unnamed;

import java.util.Date;

public final class LongDateList implements IValues<Date> {
    public int count;
    public long[] data = new long[0];

    public long[] getData() {
        return this.data;
    }

    @Override
    public void clear() {
        count = 0;
    }

    @Override
    public int size() {
        return count;
    }
}
