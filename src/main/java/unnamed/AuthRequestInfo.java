/*
 * Holds the fields of a sign-in intent request and writes them to a Parcel as one record. The
 * fields go out as numbers 1 to 7 in declaration order, between ParcelWriter.begin and
 * ParcelWriter.end, and end receives the position that begin returned. CREATOR reads the record
 * back through a SignInParcelCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** A get-sign-in-intent request: server client id, hosted domain, session id, nonce, phone flag, theme and entries. */
public final class AuthRequestInfo extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(19);

    public final String serverClientId;
    public final String hostedDomain;
    public final String sessionId;
    public final String nonce;
    public final boolean requestVerifiedPhoneNumber;
    public final int theme;
    public final List<ScopeEntry> entries;

    /**
     * The entries list is stored as passed, without a copy, so later changes the caller makes to
     * it show here.
     */
    public AuthRequestInfo(String serverClientId, String hostedDomain, String sessionId, String nonce, boolean requestVerifiedPhoneNumber, int theme, List<ScopeEntry> entries) {
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.sessionId = sessionId;
        this.nonce = nonce;
        this.requestVerifiedPhoneNumber = requestVerifiedPhoneNumber;
        this.theme = theme;
        this.entries = entries;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeString(dest, 1, serverClientId);
        ParcelWriter.writeString(dest, 2, hostedDomain);
        ParcelWriter.writeString(dest, 3, sessionId);
        ParcelWriter.writeString(dest, 4, nonce);
        ParcelWriter.writeBoolean(dest, 5, requestVerifiedPhoneNumber);
        ParcelWriter.writeInt(dest, 6, theme);
        // Each entry is written with the caller's flags.
        ParcelWriter.writeTypedList(dest, 7, entries, flags);
        ParcelWriter.end(dest, start);
    }
}
