/*
 * Inclusive integer range with step 1, built on IntProgression; first greater than last means
 * empty. All empty ranges equal each other and hash to -1, so 5..3 equals 2..1. Non-empty ranges
 * compare and hash by first and last.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
    static {
        new Companion((DefaultConstructorMarker) null);
        new IntRange(1, 0);
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public boolean isEmpty() {
        return this.getFirst() > this.getLast();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            if (!this.isEmpty() || !((IntRange) other).isEmpty()) {
                if (this.getFirst() != ((IntRange) other).getFirst() || this.getLast() != ((IntRange) other).getLast()) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A non-empty range such as 2..5 hashes to 2 * 31 + 5 = 67.
        return this.isEmpty() ? -1 : this.getFirst() * 31 + this.getLast();
    }

    @Override
    public String toString() {
        return this.getFirst() + ".." + this.getLast();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
