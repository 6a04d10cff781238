/*
 * Holds two final values, with Kotlin-style component accessors, value equality and a "(first,
 * second)" string form.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public final A component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }

    @Override
    public boolean equals(Object o) {
        // Same instance short-circuits to true; otherwise both components are compared with
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this != o) {
            if (o instanceof Pair) {
                Pair other = (Pair) o;
                if (Intrinsics.areEqual(this.first, other.first) && Intrinsics.areEqual(this.second, other.second)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        A first = this.first;
        // A null component hashes as 0; example: first hash 2 and second hash 3 give 2·31 + 3 =
        // 65.
        int result = (first != null ? first.hashCode() : 0) * 31;
        B second = this.second;
        return result + (second != null ? second.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
