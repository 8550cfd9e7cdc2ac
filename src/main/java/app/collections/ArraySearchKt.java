/*
 * Binary search over the first size elements of an ascending int or long array, returning a
 * matching index or the complement of the insertion point; the two methods take their arguments in
 * different orders.
 */
package app.collections;

import app.checks.Preconditions;

public abstract class ArraySearchKt {
    public static final int[] emptyInts = new int[0];
    public static final Object[] emptyObjects = new Object[0];

    public static final int binarySearchInt(int size, int value, int[] array) {
        Preconditions.checkParameterNotNull(array, "array");
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            // The unsigned shift halves lo + hi correctly even if the sum overflows int.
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

        // Example: {1,3,5}, size 3, value 4 ends with lo 2, returning ~2 = -3; size 0 returns -1.
        return ~lo;
    }

    public static final int binarySearchLong(long[] array, int size, long value) {
        Preconditions.checkParameterNotNull(array, "array");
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
