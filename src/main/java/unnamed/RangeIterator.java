/*
 * Yields mapper results for each integer from outer.start up to but not including start + count. A
 * count of 3 from 5 maps 5, 6 and 7. Removal is unsupported.
 */
package unnamed;

import java.util.Iterator;

public class RangeIterator<T> implements Iterator<T> {
    
    public final RangeMapIterable<T> outer;
    public int current;

    public RangeIterator(RangeMapIterable<T> outer) {
        this.outer = outer;
        this.current = outer.start;
    }

    @Override
    public boolean hasNext() {
        return this.current < this.outer.start + this.outer.count;
    }

    @Override
    public T next() {
        return this.outer.mapper.map(this.current++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove");
    }
}
