package unnamed;

/**
 * Extends Closeable2 with a level and an active flag.
 */
public interface Paint2 extends Closeable2 {

    int getLevel();

    boolean isActive();

}
