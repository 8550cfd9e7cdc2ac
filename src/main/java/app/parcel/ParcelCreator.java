/*
 * Rebuilds ActivityResult or CheckedSavedState objects from a Parcel and makes typed arrays of
 * them, switching on kind in both methods so that one instance serves one type.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.result.ActivityResult;
import app.swipe.CheckedSavedState;

/**
 * One Parcelable.Creator for two types: kind 8 makes ActivityResult, any other value (18)
 * CheckedSavedState.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 8:
                return new ActivityResult(parcel);
            default:
                return new CheckedSavedState(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Uses the same kind split as createFromParcel, so the array type matches the objects this
        // instance creates.
        switch (kind) {
            case 8:
                return new ActivityResult[size];
            default:
                return new CheckedSavedState[size];
        }
    }
}
