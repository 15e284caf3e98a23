// Stand-in for Play services' AuthorizationRequest (not served here): the parcel fields and the creator the app reads it with.
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Scope;
import java.util.List;
import unnamed.ParcelRecord;
import unnamed.ParcelWriter;
import unnamed.SignInParcelCreator;

/** An authorization request. */
public final class AuthorizationRequest extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(12);

    public final List<Scope> requestedScopes;
    public final String serverClientId;
    public final boolean offlineAccessRequested;
    public final boolean idTokenRequested;
    public final Account account;
    public final String hostedDomain;
    public final String sessionId;
    public final boolean forceCodeForRefreshToken;
    public final Bundle resourceParameters;
    public final boolean extraFlag;
    public final int extraCode;

    public AuthorizationRequest(List<Scope> requestedScopes, String serverClientId, boolean offlineAccessRequested, boolean idTokenRequested, Account account, String hostedDomain, String sessionId, boolean forceCodeForRefreshToken, Bundle resourceParameters, boolean extraFlag, int extraCode) {
        this.requestedScopes = requestedScopes;
        this.serverClientId = serverClientId;
        this.offlineAccessRequested = offlineAccessRequested;
        this.idTokenRequested = idTokenRequested;
        this.account = account;
        this.hostedDomain = hostedDomain;
        this.sessionId = sessionId;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.resourceParameters = resourceParameters;
        this.extraFlag = extraFlag;
        this.extraCode = extraCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeTypedList(dest, 1, requestedScopes, flags);
        ParcelWriter.writeString(dest, 2, serverClientId);
        ParcelWriter.writeBoolean(dest, 3, offlineAccessRequested);
        ParcelWriter.writeBoolean(dest, 4, idTokenRequested);
        ParcelWriter.writeParcelable(dest, 5, account, flags);
        ParcelWriter.writeString(dest, 6, hostedDomain);
        ParcelWriter.writeString(dest, 7, sessionId);
        ParcelWriter.writeBoolean(dest, 8, forceCodeForRefreshToken);
        ParcelWriter.writeBundle(dest, 9, resourceParameters);
        ParcelWriter.writeBoolean(dest, 10, extraFlag);
        ParcelWriter.writeInt(dest, 11, extraCode);
        ParcelWriter.end(dest, start);
    }
}
