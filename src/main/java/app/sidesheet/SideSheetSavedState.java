/*
 * Saves the side sheet behavior's field h as one extra int on top of the standard view saved
 * state, so that value survives a Parcel round trip.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import creator.SavedStateCreator;


public final class SideSheetSavedState extends androidx.customview.view.AbsSavedState {

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Read after super has consumed its own data, matching writeToParcel, which writes the
        // superclass part first.
        this.state = parcel.readInt();
    }

    public final int state;

    public SideSheetSavedState(SideSheetBehavior behaviour) {
        // EMPTY_STATE is used because this constructor carries no parent view state.
        super(AbsSavedState.EMPTY_STATE);
        this.state = behaviour.h;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.state);
    }
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SavedStateCreator(8);
}
