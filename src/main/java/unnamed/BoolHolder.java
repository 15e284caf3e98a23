/*
 * Holds one flag and writes it to a Parcel as field 1, between ParcelWriter.begin and end; CREATOR
 * reads it back through a SignInParcelCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Password request options: whether passwords are supported. */
public final class BoolHolder extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(23);

    public final boolean supported;

    public BoolHolder(boolean supported) {
        this.supported = supported;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeBoolean(dest, 1, supported);
        ParcelWriter.end(dest, start);
    }
}
