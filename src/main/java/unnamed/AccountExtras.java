/*
 * Holds the four values of an account-resolve request and writes them into a Parcel as numbered
 * fields 1 to 4. The value that ParcelWriter.begin returns must be handed to end, so every field
 * write sits between those two calls. Only writing appears here; reading goes through CREATOR, a
 * SignInParcelCreator.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** A resolve-account request: version, account, session id and the signed-in account. */
public final class AccountExtras extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(10);

    public final int versionCode;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public AccountExtras(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeInt(dest, 1, versionCode);
        ParcelWriter.writeParcelable(dest, 2, account, flags);
        ParcelWriter.writeInt(dest, 3, sessionId);
        ParcelWriter.writeParcelable(dest, 4, signInAccount, flags);
        ParcelWriter.end(dest, start);
    }
}
