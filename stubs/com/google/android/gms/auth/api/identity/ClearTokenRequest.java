// Stand-in for Play services' ClearTokenRequest (not served here): the parcel fields and the creator the app reads it with.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.ParcelRecord;
import unnamed.ParcelWriter;
import unnamed.SignInParcelCreator;

/** A request to clear a cached token. */
public final class ClearTokenRequest extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(18);

    public final String token;
    public final String sessionId;

    public ClearTokenRequest(String token, String sessionId) {
        this.token = token;
        this.sessionId = sessionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeString(dest, 1, token);
        ParcelWriter.writeString(dest, 2, sessionId);
        ParcelWriter.end(dest, start);
    }
}
