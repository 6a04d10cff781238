/*
 * A lazy range of count integers from start, each passed through mapper; each iterator call starts
 * a fresh RangeIterator at start.
 */
package unnamed;

import java.util.Iterator;

public class RangeMapIterable<T> implements Iterable<T> {
    public final int start;
    public final int count;
    public final Mapper2<Integer, T> mapper;

    public RangeMapIterable(int start, int count, Mapper2<Integer, T> mapper) {
        this.start = start;
        this.count = count;
        this.mapper = mapper;
    }

    @Override
    public Iterator<T> iterator() {
        return new RangeIterator<>(this);
    }
}
