package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Passkey-JSON request options; the constructor takes field 2 before field 1. */
public final class TokenFlag implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(21);

    public final String requestJson;
    public final boolean supported;

    public TokenFlag(String requestJson, boolean supported) {
        this.requestJson = requestJson;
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
        ParcelWriter.writeString(dest, 2, requestJson);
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
