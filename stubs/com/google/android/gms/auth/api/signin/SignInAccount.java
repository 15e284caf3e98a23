// Stand-in for Play services' SignInAccount (not served here): the parcel fields and the creator the app reads it with.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.ParcelRecord;
import unnamed.ParcelWriter;
import unnamed.SignInParcelCreator;

/** A signed-in account: email, the Google account and user id. */
public final class SignInAccount extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(13);

    public final String email;
    public final GoogleSignInAccount googleSignInAccount;
    public final String userId;

    public SignInAccount(String email, GoogleSignInAccount googleSignInAccount, String userId) {
        this.email = email;
        this.googleSignInAccount = googleSignInAccount;
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeString(dest, 4, email);
        ParcelWriter.writeParcelable(dest, 7, googleSignInAccount, flags);
        ParcelWriter.writeString(dest, 8, userId);
        ParcelWriter.end(dest, start);
    }
}
