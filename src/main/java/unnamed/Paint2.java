package unnamed;

/**
 * Extends UpdateLock with a level and an active flag.
 */
public interface Paint2 extends UpdateLock {

    int getColor();


}
