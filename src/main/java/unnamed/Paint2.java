package unnamed;

/**
 * Extends Closeable2 with a colour.
 */
public interface Paint2 extends Closeable2 {

    int getColor();


}
