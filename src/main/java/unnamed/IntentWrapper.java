/*
 * Parcelable begin-sign-in result that carries one pending intent, written as field 1 of a single
 * parcel record.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/** A begin-sign-in result: the pending intent that shows the sign-in UI. */
public final class IntentWrapper extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(16);

    public final PendingIntent pendingIntent;

    public IntentWrapper(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        // The pending intent is written as a nested parcelable, with the caller's flags passed
        // through.
        ParcelWriter.writeParcelable(dest, 1, pendingIntent, flags);
        ParcelWriter.end(dest, start);
    }
}
