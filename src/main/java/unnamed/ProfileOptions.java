/*
 * Holds the id-token request options of a begin-sign-in request as immutable public fields.
 * ParcelRecord supplies equality and hashing over those fields. writeToParcel encodes them with
 * ParcelWriter as one object with field ids 1 to 9.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** Id-token request options of a begin-sign-in request. */
public final class ProfileOptions extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(20);

    public final boolean supported;
    public final String serverClientId;
    public final String nonce;
    public final boolean filterByAuthorizedAccounts;
    public final String linkedServiceId;
    public final List<String> idTokenDepositionScopes;
    public final boolean requestVerifiedPhoneNumber;
    public final List<ScopeEntry> entries;
    public final String extra;

    public ProfileOptions(boolean supported, String serverClientId, String nonce, boolean filterByAuthorizedAccounts, String linkedServiceId, List<String> idTokenDepositionScopes, boolean requestVerifiedPhoneNumber, List<ScopeEntry> entries, String extra) {
        this.supported = supported;
        this.serverClientId = serverClientId;
        this.nonce = nonce;
        this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
        this.linkedServiceId = linkedServiceId;
        this.idTokenDepositionScopes = idTokenDepositionScopes;
        this.requestVerifiedPhoneNumber = requestVerifiedPhoneNumber;
        this.entries = entries;
        this.extra = extra;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position returned by begin must reach end, which patches the object size over all
        // the fields.
        int start = ParcelWriter.begin(dest);
        // Boolean fields are always written as 4-byte ints. A false value still appears in the
        // parcel.
        ParcelWriter.writeBoolean(dest, 1, supported);
        // The string and list fields are left out when null, so a reader keeps its defaults for
        // them.
        ParcelWriter.writeString(dest, 2, serverClientId);
        ParcelWriter.writeString(dest, 3, nonce);
        ParcelWriter.writeBoolean(dest, 4, filterByAuthorizedAccounts);
        ParcelWriter.writeString(dest, 5, linkedServiceId);
        ParcelWriter.writeStringList(dest, 6, idTokenDepositionScopes);
        ParcelWriter.writeBoolean(dest, 7, requestVerifiedPhoneNumber);
        // Each entry is written with its own size, or 0 for a null entry, by writeTypedList.
        ParcelWriter.writeTypedList(dest, 8, entries, flags);
        ParcelWriter.writeString(dest, 9, extra);
        ParcelWriter.end(dest, start);
    }
}
