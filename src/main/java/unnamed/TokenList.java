/*
 * Parcels a token string and a string list as one ParcelWriter block. The list is id 1 and the
 * token is id 2. CREATOR is the SignInParcelCreator of kind 7.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** A token with its list of values; the constructor takes field 2 before field 1. */
public final class TokenList extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(7);

    public final String token;
    public final List<String> values;

    /**
     * The list is kept as passed, not copied, so later changes to it show in the record and in
     * what it writes.
     */
    public TokenList(String token, List<String> values) {
        this.token = token;
        this.values = values;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeStringList(dest, 1, values);
        ParcelWriter.writeString(dest, 2, token);
        ParcelWriter.end(dest, start);
    }
}
