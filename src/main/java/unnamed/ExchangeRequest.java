/*
 * Carries the results of a Google sign-in authorization and writes them into a Parcel field by
 * field. Each field goes under its own id, 1 to 7 in constructor order, between ParcelWriter's
 * begin and end calls; CREATOR is the Parcelable creator for the reading side.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import java.util.List;

/** An authorization result: server auth code, access token, id token, granted scopes, account, pending intent and extras. */
public final class ExchangeRequest extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(14);

    public final String serverAuthCode;
    public final String accessToken;
    public final String idToken;
    public final List<String> grantedScopes;
    public final GoogleSignInAccount account;
    public final PendingIntent pendingIntent;
    public final Bundle extras;

    public ExchangeRequest(String serverAuthCode, String accessToken, String idToken, List<String> grantedScopes, GoogleSignInAccount account, PendingIntent pendingIntent, Bundle extras) {
        this.serverAuthCode = serverAuthCode;
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.grantedScopes = grantedScopes;
        this.account = account;
        this.pendingIntent = pendingIntent;
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position from begin is handed to end, so these two calls must bracket every field
        // write.
        int start = ParcelWriter.begin(dest);
        // Each id tags its field in the parcel; renumbering one changes what is written under it.
        ParcelWriter.writeString(dest, 1, serverAuthCode);
        ParcelWriter.writeString(dest, 2, accessToken);
        ParcelWriter.writeString(dest, 3, idToken);
        ParcelWriter.writeStringList(dest, 4, grantedScopes);
        // flags is passed on only to the two Parcelable fields, account and pendingIntent.
        ParcelWriter.writeParcelable(dest, 5, account, flags);
        ParcelWriter.writeParcelable(dest, 6, pendingIntent, flags);
        ParcelWriter.writeBundle(dest, 7, extras);
        ParcelWriter.end(dest, start);
    }
}
