package app.collection;

/**
 * A list of ints; SectionedParcel hands the same three instances to every child.
 */
public final class IntArrayList {
    public final int[] values;

    public IntArrayList(int initialCapacity) {
        values = new int[initialCapacity];
    }
}
