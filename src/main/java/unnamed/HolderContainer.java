/*
 * Holds a nested empty holder class with only a no-argument constructor.
 */
package unnamed;

public class HolderContainer {

    public static class EmptyHolder {

        public EmptyHolder() {
        }
    }
}
