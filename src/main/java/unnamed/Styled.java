/*
 * Adds to ItemCache two paint getters, one for rising and one for falling bars.
 */
package unnamed;

/**
 * Pens by colour index plus the pens of rising and falling bars.
 */
public interface Styled extends ItemCache {
    Paint2 getUpPaint();

    Paint2 getDownPaint();
}
