/*
 * A parcel record with no fields: writeToParcel opens and closes one ParcelWriter section with
 * nothing written between.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A parcel with no fields. */
public final class EmptyResult extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(0);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.end(dest, start);
    }
}
