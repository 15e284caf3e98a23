/*
 * Holds a connection result as five immutable fields and writes them into a parcel under numbers 1
 * to 5. The resolution goes through writeParcelable, and extraCode, a boxed Integer, goes through
 * writeIntegerObject rather than writeInt.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/** A connection result: version, status code, resolution, message and an optional code (null when absent). */
public final class StatusInfo extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(28);

    public final int versionCode;
    public final int statusCode;
    public final PendingIntent resolution;
    public final String statusMessage;
    public final Integer extraCode;

    public StatusInfo(int versionCode, int statusCode, PendingIntent resolution, String statusMessage, Integer extraCode) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.statusMessage = statusMessage;
        this.extraCode = extraCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeInt(dest, 1, versionCode);
        ParcelWriter.writeInt(dest, 2, statusCode);
        // The pending intent is written as a nested parcelable with the caller's flags.
        ParcelWriter.writeParcelable(dest, 3, resolution, flags);
        ParcelWriter.writeString(dest, 4, statusMessage);
        ParcelWriter.writeIntegerObject(dest, 5, extraCode);
        ParcelWriter.end(dest, start);
    }
}
