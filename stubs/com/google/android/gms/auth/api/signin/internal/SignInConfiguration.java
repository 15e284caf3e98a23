// Stand-in for Play services' SignInConfiguration (not served here): the parcel fields and the creator the app reads it with.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import unnamed.ParcelRecord;
import unnamed.ParcelWriter;
import unnamed.SignInParcelCreator;

/** The sign-in configuration: consumer package name and options. */
public final class SignInConfiguration extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(25);

    public final String consumerPkgName;
    public final GoogleSignInOptions googleConfig;

    public SignInConfiguration(String consumerPkgName, GoogleSignInOptions googleConfig) {
        this.consumerPkgName = consumerPkgName;
        this.googleConfig = googleConfig;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeString(dest, 2, consumerPkgName);
        ParcelWriter.writeParcelable(dest, 5, googleConfig, flags);
        ParcelWriter.end(dest, start);
    }
}
