/*
 * Holds a name and a flag and writes them into a parcel as fields 1 and 2, between ParcelWriter's
 * begin and end calls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A named entry with a flag. */
public final class ScopeEntry extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(17);

    public final String name;
    public final boolean enabled;

    public ScopeEntry(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position begin returns must reach end to close this block.
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeString(dest, 1, name);
        ParcelWriter.writeBoolean(dest, 2, enabled);
        ParcelWriter.end(dest, start);
    }
}
