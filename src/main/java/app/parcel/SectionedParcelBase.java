package app.parcel;

import app.collection.IntArrayList;

/**
 * A parcel written and read in keyed sections. The three caches are shared by a parcel and every
 * child it creates.
 */
public abstract class SectionedParcelBase {
    public final IntArrayList primaryCache;
    public final IntArrayList secondaryCache;
    public final IntArrayList tertiaryCache;

    public SectionedParcelBase(IntArrayList primaryCache, IntArrayList secondaryCache, IntArrayList tertiaryCache) {
        this.primaryCache = primaryCache;
        this.secondaryCache = secondaryCache;
        this.tertiaryCache = tertiaryCache;
    }

    /**
     * Moves to the section with this key; false when there is none.
     */
    public abstract boolean seekToKey(int key);

    /**
     * Starts a section with this key, closing the one before.
     */
    public abstract void beginSection(int key);

    /**
     * A parcel over the same data that reads from the current position.
     */
    public abstract SectionedParcelBase createChild();
}
