/*
 * Holds an index span from startIndex to endIndex, an inclusive flag, and a six-element flag array
 * whose entries start false; the constructor does no checks.
 */
package unnamed;

public final class SlotKey extends RenderWarningLogger {
    public final int endIndex;
    public final boolean[] flags = new boolean[6];
    public final boolean inclusive;
    public final int startIndex;

    public SlotKey(int startIndex, int endIndex, boolean z) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.inclusive = z;
    }
}
