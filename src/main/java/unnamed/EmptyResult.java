package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A parcel with no fields. */
public final class EmptyResult implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(0);

    public EmptyResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.end(dest, start);
    }

    @Override
    public boolean equals(Object other) {
        return ParcelWriter.sameFields(this, other);
    }

    @Override
    public int hashCode() {
        return ParcelWriter.fieldsHash(this);
    }
}
