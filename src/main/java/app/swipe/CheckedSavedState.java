/*
 * View saved state that carries one checked flag alongside the parent state, written to a Parcel
 * as a single byte, 1 or 0, after the superclass data.
 */
package app.swipe;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.parcel.ParcelCreator;

public final class CheckedSavedState extends View.BaseSavedState {
  public final boolean checked;

  public CheckedSavedState(Parcelable parcelable, boolean checked) {
    super(parcelable);
    this.checked = checked;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    super.writeToParcel(parcel, flags);
    parcel.writeByte(this.checked ? (byte) 1 : 0);
  }

  public static final Parcelable.Creator<CheckedSavedState> CREATOR = new ParcelCreator(18);

  public CheckedSavedState(Parcel parcel) {
    super(parcel);
    // Reads in the same order writeToParcel wrote, superclass state first, so any non-zero byte
    // restores checked as true.
    this.checked = parcel.readByte() != 0;
  }
}
