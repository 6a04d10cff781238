/*
 * Only the capacity, which bounds how many values the buffer keeps.
 */
package unnamed;

/**
 * A FIFO ring buffer of fixed capacity: once full, each new value drops the oldest.
 */
public interface IndexedBuffer {
    int getCapacity();
}
