/*
 * Parcelable activity result whose version code, result code and data intent are written as fields
 * 1, 2 and 3 of one parcel record.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** An activity result: version, result code and the data intent. */
public final class IntentHolder extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(3);

    public final int versionCode;
    public final int resultCode;
    public final Intent intent;

    public IntentHolder(int versionCode, int resultCode, Intent intent) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field must be written between begin and end, and end takes the start position that
        // begin returned.
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeInt(dest, 1, versionCode);
        ParcelWriter.writeInt(dest, 2, resultCode);
        // The caller's flags are passed on to the writing of the intent.
        ParcelWriter.writeParcelable(dest, 3, intent, flags);
        ParcelWriter.end(dest, start);
    }
}
