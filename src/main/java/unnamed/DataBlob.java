/*
 * An immutable passkey option record, written to a Parcel as one frame with the flag under field
 * 1, the challenge bytes under field 2 and the relying-party id under field 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Passkey request options: supported, challenge bytes and relying-party id. */
public final class DataBlob extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(22);

    public final boolean supported;
    /**
     * The array reference is kept as passed, so later changes the caller makes to it show up in
     * what gets written.
     */
    public final byte[] challenge;
    public final String rpId;

    public DataBlob(boolean supported, byte[] challenge, String rpId) {
        this.supported = supported;
        this.challenge = challenge;
        this.rpId = rpId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeBoolean(dest, 1, supported);
        ParcelWriter.writeByteArray(dest, 2, challenge);
        ParcelWriter.writeString(dest, 3, rpId);
        ParcelWriter.end(dest, start);
    }
}
