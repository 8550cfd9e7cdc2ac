/*
 * Holds an activity's result code and optional Intent, and carries them across a Parcel.
 * writeToParcel writes the code, then a 0 or 1 presence flag, then the Intent only when one is
 * present. The Parcel constructor reads those three steps in the same order, so the two must be
 * changed together.
 */
package app.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * A simple data object that represents an Activity result.
 */
public final class ActivityResult implements Parcelable {

    public static final Creator<ActivityResult> CREATOR = new ParcelCreator(8);

    public final Intent data;
    public final int resultCode;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public ActivityResult(Parcel in) {
        resultCode = in.readInt();
        // A flag of 0 means no Intent follows, so nothing more is read; any other flag value reads
        // the Intent next.
        data = in.readInt() == 0 ? null : (Intent) Intent.CREATOR.createFromParcel(in);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        String codeText;
        StringBuilder builder = new StringBuilder("ActivityResult{resultCode=");
        int code = this.resultCode;
        // -1 and 0 are the platform's RESULT_OK and RESULT_CANCELED values; any other code prints
        // as its number, e.g. 5 gives resultCode=5.
        if (code != -1) {
            codeText = code != 0 ? String.valueOf(code) : "RESULT_CANCELED";
        } else {
            codeText = "RESULT_OK";
        }
        builder.append(codeText);
        builder.append(", data=");
        return builder.append(this.data).append('}').toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeInt(data == null ? 0 : 1);
        Intent intent = data;
        if (intent != null) {
            intent.writeToParcel(dest, flags);
        }
    }
}
