/*
 * Parcelable batch of session-info records for one api, written as int field 1 and typed-list
 * field 2 of a single parcel record.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** A batch of method-call records reported for one api. */
public final class ItemListHolder extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(2);

    public final int api;
    public final List<SessionInfo> items;

    public ItemListHolder(int api, List<SessionInfo> items) {
        this.api = api;
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeInt(dest, 1, api);
        // The list is written with the caller's flags passed on for its items.
        ParcelWriter.writeTypedList(dest, 2, items, flags);
        ParcelWriter.end(dest, start);
    }
}
