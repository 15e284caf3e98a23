// Stand-in for Play services' RevokeAccessRequest (not served here): the parcel fields and the creator the app reads it with.
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Scope;
import java.util.List;
import unnamed.ParcelRecord;
import unnamed.ParcelWriter;
import unnamed.SignInParcelCreator;

/** A request to revoke granted scopes of an account. */
public final class RevokeAccessRequest extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(24);

    public final List<Scope> scopes;
    public final Account account;
    public final String sessionId;

    public RevokeAccessRequest(List<Scope> scopes, Account account, String sessionId) {
        this.scopes = scopes;
        this.account = account;
        this.sessionId = sessionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeTypedList(dest, 1, scopes, flags);
        ParcelWriter.writeParcelable(dest, 2, account, flags);
        ParcelWriter.writeString(dest, 3, sessionId);
        ParcelWriter.end(dest, start);
    }
}
