/*
 * Immutable two-value pair whose equality and hash treat null parts as values.
 */
package unnamed;

import androidx.core.util.ObjectsCompat;

public class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        // Any Pair2 compares by its contents regardless of type arguments; null and other types
        // give false.
        if (!(o instanceof Pair2)) {
            return false;
        } else {
            Pair2 p = (Pair2) o;
            return ObjectsCompat.equals(p.first, this.first) && ObjectsCompat.equals(p.second, this.second);
        }
    }

    @Override
    public int hashCode() {
        // Null parts count as 0; the XOR makes (a, b) and (b, a) hash alike.
        return (this.first == null ? 0 : this.first.hashCode()) ^ (this.second == null ? 0 : this.second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
