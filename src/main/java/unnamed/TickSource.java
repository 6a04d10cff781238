package unnamed;

import java.util.Date;

public interface TickSource extends SortedValueList<Date> {

    /**
     * The same sorted Date values, also exposed as a raw long array.
     */
    long[] getTicks();
}
