/*
 * Writes five fields into one ParcelWriter block under ids 1 to 5, in declaration order. CREATOR,
 * a SignInParcelCreator of kind 5, is the matching factory. Any change to an id or a field type
 * has to be made on both sides.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A timed record: version, label, time, code and a flag. */
public final class TimedRecord extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(5);

    public final int versionCode;
    public final String label;
    public final long timestamp;
    public final int code;
    public final boolean flag;

    public TimedRecord(int versionCode, String label, long timestamp, int code, boolean flag) {
        this.versionCode = versionCode;
        this.label = label;
        this.timestamp = timestamp;
        this.code = code;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // begin returns a start position, and end takes it back to close the block. Every field
        // write must fall between those two calls. The flags argument is not passed on.
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeInt(dest, 1, versionCode);
        ParcelWriter.writeString(dest, 2, label);
        ParcelWriter.writeLong(dest, 3, timestamp);
        ParcelWriter.writeInt(dest, 4, code);
        ParcelWriter.writeBoolean(dest, 5, flag);
        ParcelWriter.end(dest, start);
    }
}
