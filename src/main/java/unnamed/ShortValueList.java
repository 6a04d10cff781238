/*
 * Array-backed list of primitive shorts in which count marks how much of items holds values. Every
 * add grows the array through ensureCapacity, which doubles it or jumps straight to the request,
 * and copies the held values across. Removals and clear only move count and leave old values in
 * the array.
 */
package unnamed;


/**
 * Growable short list (the short sibling of IntegerValues). The backing array may be longer than size().
 */
public final class ShortValueList implements IValues<Short> {
    private short[] items;
    private int count;

    public ShortValueList() {
        this.items = new short[0];
    }

    public ShortValueList(final int capacity) {
        if (capacity < 0)
            throw new IllegalArgumentException("capacity < 0");

        // Starts empty with room for capacity values, so the array does not grow until that many
        // values are added.
        this.items = new short[capacity];
    }

    /**
     * Wraps the given array without copying it, so later writes on either side are shared.
     */
    public ShortValueList(final short[] array) {
        this.items = array;
        this.count = array.length;
    }

    /**
     * Keeps the first count elements. Asking for less than count throws.
     */
    private void setCapacity(final int capacity) {
        // Only ensureCapacity calls this, and only with a size above the array length, so in
        // practice it always allocates a new array and copies the held values.
        int count = this.count;

        if (capacity < count)
            throw new IllegalArgumentException("capacity");

        if (capacity != count) {
            if (capacity > 0) {
                short[] items = new short[capacity];

                if (count > 0)
                    System.arraycopy(this.items, 0, items, 0, count);

                this.items = items;
            } else {
                this.items = new short[0];
            }
        }
    }

    /**
     * Doubles the array, starting at 4, but jumps straight to the request if doubling is too
     * small. Length 0 gives 4, 4 needing 5 gives 8, and 8 needing 20 gives 20.
     */
    private void ensureCapacity(final int capacity) {
        if (this.items.length < capacity) {
            final int num = (this.items.length == 0) ? 4 : (this.items.length * 2);

            setCapacity((num >= capacity) ? num : capacity);
        }
    }

    public void add(final short item) {
        ensureCapacity(this.count + 1);
        this.items[this.count++] = item;
    }

    public void add(final int location, final short item) {
        final int size = this.count;

        // location == size appends at the end.
        if (location > size) throw new ArrayIndexOutOfBoundsException("location");

        final int newCount = size + 1;
        ensureCapacity(newCount);

        // Shifts the tail right by one to open a slot.
        if (location < this.count) {
            // With count 4 and location 1, the values at 1 to 3 move to 2 to 4 before the new
            // value is stored.
            System.arraycopy(this.items, location, this.items, location + 1, this.count - location);
        }

        items[location] = item;
        this.count++;
    }

    public void add(final short[] items) {
        add(items, 0, items.length);
    }

    public void add(final short[] items, final int offset, final int count) {
        // The capacity check covers the whole batch, so a large batch grows the array once,
        // straight to the size it needs if doubling would fall short.
        ensureCapacity(this.count + count);
        System.arraycopy(items, offset, this.items, this.count, count);
        this.count += count;
    }

    @Override
    public void clear() {
        // Keeps the array, so capacity is reused.
        this.count = 0;
    }

    public void disposeItems() {
        clear();
        // Unlike clear, this also drops the array, so the next add starts again at capacity 4.
        this.items = new short[0];
    }

    public short get(final int index) {
        if (index >= count) throw new ArrayIndexOutOfBoundsException("index");

        return items[index];
    }

    /**
     * Returns the live backing array, which may be longer than size().
     */
    public short[] getItemsArray() {
        return items;
    }

    public Class<Short> getValuesType() {
        return Short.class;
    }

    public void remove(int location) {
        if (location >= this.count)
            throw new ArrayIndexOutOfBoundsException("location");

        // With count 5, removing location 2 lowers count to 4 and then moves the two values at 3
        // and 4 down to 2 and 3.
        this.count--;
        // Shifts the tail left; the old last slot keeps its stale value.
        System.arraycopy(this.items, location + 1, this.items, location, this.count - location);
    }

    public void set(final int index, final short value) {
        if (index >= count) throw new ArrayIndexOutOfBoundsException("location");

        items[index] = value;
    }

    /**
     * Does not zero new slots, so they show whatever the array last held there.
     */
    public void setSize(final int size) {
        ensureCapacity(size);
        // Shrinking only lowers count. Growing goes through ensureCapacity first, so every slot up
        // to size exists.
        count = size;
    }

    @Override
    public int size() {
        return count;
    }
}
