/*
 * Reads and writes keyed sections in an Android Parcel. Each section starts with an int length,
 * followed by an int key and then its data. When writing, beginSection records where a section
 * starts, writes a zero length, and patches that length when the next section begins. When
 * reading, seekToKey walks headers from position, jumping by each stored length. createChild opens
 * a nested view at the parcel's current data position, sharing the parcel and the three caches.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.collection.IntArrayList;

public final class SectionedParcel extends SectionedParcelBase
{
	/**
	 * Maps each key to the offset of its length slot; a repeated key replaces the earlier offset.
	 */
	public final SparseIntArray sectionStarts = new SparseIntArray();
	public final Parcel parcel;
	public final int startPosition;
	public final int endPosition;
	/**
	 * Read cursor, always on a section header or at endPosition.
	 */
	public int position;
	public final String indent;

	/**
	 * -1 means no section is open for writing.
	 */
	public int currentKey = -1;
	/**
	 * The last key read from a header, starting at -1 before any read.
	 */
	public int readKey = -1;

	public SectionedParcel(Parcel parcel)
	{
		this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new IntArrayList(0), new IntArrayList(0), new IntArrayList(0));
	}

	public SectionedParcel(Parcel parcel, int position, int endPosition, String indent, IntArrayList primaryCache, IntArrayList secondaryCache, IntArrayList tertiaryCache)
	{
		super(primaryCache, secondaryCache, tertiaryCache);
		this.parcel = parcel;
		this.startPosition = position;
		this.endPosition = endPosition;
		this.position = position;
		this.indent = indent;
	}

	@Override
	public boolean seekToKey(int key)
	{
		while (this.position < this.endPosition)
		{
			if (this.readKey == key) return true;
			// Keys compare as strings, not as numbers. For example, with readKey 10 and key 9,
			// "10" sorts before "9", so the scan continues. The initial "-1" sorts before any
			// non-negative key, because '-' comes before the digits.
			if (String.valueOf(this.readKey).compareTo(String.valueOf(key)) > 0) return false;

			// Skip to the next section
			final Parcel parcel = this.parcel;
			parcel.setDataPosition(this.position);
			final int sectionLength = parcel.readInt();
			this.readKey = parcel.readInt();
			// The length covers the 8 header bytes, so one int of data gives 12 and lands on the
			// next header.
			this.position += sectionLength;
		}

		// This also catches a match in the final section read before endPosition.
		return this.readKey == key;
	}

	@Override
	public void beginSection(int key)
	{
		if (this.currentKey >= 0)
		{
			// End the current section
			final SparseIntArray sectionStarts = this.sectionStarts;
			final Parcel parcel = this.parcel;
			final int startPosition = sectionStarts.get(this.currentKey);
			final int endPosition = parcel.dataPosition();
			// Measured from the length slot, so it includes both header ints.
			final int sectionLength = endPosition - startPosition;

			parcel.setDataPosition(startPosition);
			parcel.writeInt(sectionLength);
			parcel.setDataPosition(endPosition);
		}
		this.currentKey = key;

		// start the new section
		final SparseIntArray sectionStarts = this.sectionStarts;
		final Parcel parcel = this.parcel;
		sectionStarts.put(key, parcel.dataPosition());
		parcel.writeInt(0); // When "endPosition" is known, the length will be written
		parcel.writeInt(key);
	}

	@Override
	public SectionedParcel createChild()
	{
		final Parcel parcel = this.parcel;

		// If no section has been skipped yet, the child ends where this one ends
		final int childEndPosition = (this.position == this.startPosition) ? this.endPosition : this.position;

		// After a successful seekToKey, position already points past the found section, so the
		// child stops at that section's end.
		return new SectionedParcel(parcel, parcel.dataPosition(), childEndPosition, this.indent + "  ", this.primaryCache, this.secondaryCache, this.tertiaryCache);
	}
}
