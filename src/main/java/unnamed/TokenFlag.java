/*
 * Parcels the request JSON string and a boolean as one ParcelWriter block. The boolean goes under
 * id 1 and the string under id 2. CREATOR, a SignInParcelCreator of kind 21, is the matching
 * factory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Passkey-JSON request options; the constructor takes field 2 before field 1. */
public final class TokenFlag extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(21);

    public final String requestJson;
    public final boolean supported;

    public TokenFlag(String requestJson, boolean supported) {
        this.requestJson = requestJson;
        this.supported = supported;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // start comes from begin and goes back to end to close the block. Both values are written
        // between those calls.
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeBoolean(dest, 1, supported);
        ParcelWriter.writeString(dest, 2, requestJson);
        ParcelWriter.end(dest, start);
    }
}
