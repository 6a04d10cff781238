/*
 * Sizing and search helpers for array-backed containers. Capacities are rounded up to a byte size
 * of a power of two minus 12. The binary searches encode a miss as a negative insertion point.
 */
package unnamed;

/**
 * Array helpers shared by the sparse arrays and MapCollections: empty arrays, grown capacities
 * and a binary search over the first size keys.
 */
public final class ContainerHelpers {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /** Capacity for n ints whose byte size is a power of two minus 12 (the array header). */
    public static int idealIntArraySize(int need) {
        // Example: 10 ints need 40 bytes; 52 is the first size that fits, so the capacity is 13.
        return idealByteArraySize(need * 4) / 4;
    }

    /** Capacity for n longs (LongSparseArray's keys), sized like idealIntArraySize. */
    public static int idealArraySize(int need) {
        return idealByteArraySize(need * 8) / 8;
    }

    private static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++) {
            if (need <= (1 << i) - 12) {
                return (1 << i) - 12;
            }
        }
        // A need beyond the largest size tried is returned unchanged.
        return need;
    }

    public static boolean objectsEqual(Object a, Object b) {
        // Null equals only null.
        return a == b || (a != null && a.equals(b));
    }

    /** Index of value in the sorted first size entries, or the bitwise complement of its insertion point. */
    public static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even if lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // Example: searching for 4 in {1, 3, 5} ends with lo = 2 and returns ~2 = -3; callers
        // recover the insertion point with ~.
        return ~lo;
    }

    public static int binarySearch(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}
