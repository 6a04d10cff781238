/*
 * Holds three strings, any of which may be null, and compares them by value. Two nulls are equal,
 * and null hashes as 0. The hash combines the three fields with a multiplier of 31.
 */
package unnamed;

public class StringTriple {
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Only the exact StringTriple class matches, so an instance of a subclass is never equal
        // to one of this class.
        if (o == null || StringTriple.class != o.getClass()) return false;

        StringTriple that = (StringTriple) o;

        if (first != null ? !first.equals(that.first) : that.first != null) return false;
        if (second != null ? !second.equals(that.second) : that.second != null) return false;
        if (third != null ? !third.equals(that.third) : that.third != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }
}
