package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Password request options: whether passwords are supported. */
public final class BoolHolder implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(23);

    public final boolean supported;

    public BoolHolder(boolean supported) {
        this.supported = supported;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeBoolean(dest, 1, supported);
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
