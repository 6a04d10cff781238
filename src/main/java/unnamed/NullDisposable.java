/*
 * A do-nothing Disposable: one shared instance whose value is always zero and whose release has no
 * effect.
 */
package unnamed;

public final class NullDisposable implements Disposable {
    public static final int VALUE = 0;
    public static final NullDisposable INSTANCE = new NullDisposable();

    @Override
    public int getValue() {
        return VALUE;
    }

    @Override
    public void release() {
    }
}
