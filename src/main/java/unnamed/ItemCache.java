/*
 * A closable lookup of paints by colour index, so the cached pens or brushes can be released
 * together.
 */
package unnamed;

/**
 * Pens or brushes by colour index, e.g. one per palette colour of a series.
 */
public interface ItemCache extends Closeable2 {
    /**
     * Index of the default item: transparent white, the colour of points without one of their own.
     */
    int DEFAULT_COLOR = 0x00FFFFFF;

    Paint2 getItem(int index);
}
