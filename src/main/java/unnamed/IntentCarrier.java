/*
 * Parcelable record that wraps one intent, written as field 1 of a single parcel record.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** A parcel holding one intent. */
public final class IntentCarrier extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(27);

    public final Intent intent;

    public IntentCarrier(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position returned by begin must be passed to end to close the record.
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeParcelable(dest, 1, intent, flags);
        ParcelWriter.end(dest, start);
    }
}
