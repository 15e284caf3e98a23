// Stand-in for Play services' GoogleSignInAccount (not served here): the parcel fields and the creator the app reads it with.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Scope;
import java.util.List;
import unnamed.ParcelRecord;
import unnamed.ParcelWriter;
import unnamed.SignInParcelCreator;

/** A signed-in Google account. */
public final class GoogleSignInAccount extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(4);

    public final String id;
    public final String idToken;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expirationTimeSecs;
    public final String obfuscatedIdentifier;
    public final List<Scope> grantedScopes;
    public final String givenName;
    public final String familyName;

    public GoogleSignInAccount(String id, String idToken, String email, String displayName, Uri photoUrl, String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, List<Scope> grantedScopes, String givenName, String familyName) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeInt(dest, 1, 3);
        ParcelWriter.writeString(dest, 2, id);
        ParcelWriter.writeString(dest, 3, idToken);
        ParcelWriter.writeString(dest, 4, email);
        ParcelWriter.writeString(dest, 5, displayName);
        ParcelWriter.writeParcelable(dest, 6, photoUrl, flags);
        ParcelWriter.writeString(dest, 7, serverAuthCode);
        ParcelWriter.writeLong(dest, 8, expirationTimeSecs);
        ParcelWriter.writeString(dest, 9, obfuscatedIdentifier);
        ParcelWriter.writeTypedList(dest, 10, grantedScopes, flags);
        ParcelWriter.writeString(dest, 11, givenName);
        ParcelWriter.writeString(dest, 12, familyName);
        ParcelWriter.end(dest, start);
    }
}
