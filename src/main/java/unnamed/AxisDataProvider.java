/*
 * Typed linked map that also returns a SortedFifoBuffer of TX values from getAxisInfo.
 */
package unnamed;

public interface AxisDataProvider<TX extends Comparable<TX>, TY extends Comparable<TY>> extends TypedLinkedMap<TX, TY> {
    SortedFifoBuffer<TX> getAxisInfo();
}
