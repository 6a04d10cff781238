package unnamed;

/**
 * Converts a length in dp to pixels.
 */
public interface ValueToIndexMapper {

    /**
     * @param dp a length in density-independent pixels
     * @return the length in pixels
     */
    int dpToPx(float dp);
}
