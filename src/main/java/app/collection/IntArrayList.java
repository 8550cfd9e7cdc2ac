package app.collection;

/**
 * A growable list of ints; SectionedParcel hands the same three instances to every child.
 */
public final class IntArrayList {
    public int[] values;
    public int size;

    public IntArrayList(int initialCapacity) {
        values = new int[initialCapacity];
    }
}
