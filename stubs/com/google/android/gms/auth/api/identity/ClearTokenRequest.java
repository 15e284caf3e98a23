// Stand-in for Play services' ClearTokenRequest (not served here): the parcel fields and the creator the app reads it with.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.ParcelWriter;
import unnamed.SignInParcelCreator;

/** A request to clear a cached token. */
public final class ClearTokenRequest implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(18);

    public final String token;
    public final String sessionId;

    public ClearTokenRequest(String token, String sessionId) {
        this.token = token;
        this.sessionId = sessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeString(dest, 1, token);
        ParcelWriter.writeString(dest, 2, sessionId);
        ParcelWriter.end(dest, start);
    }

    @Override
    public boolean equals(Object other) {
        return ParcelWriter.sameFields(this, other);
    }

    @Override
    public int hashCode() {
        return ParcelWriter.fieldsHash(this);
    }
}
