// Stand-in for Play services' Status (not served here): the outcome of a service call.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import unnamed.StatusInfo;

/**
 * Not Parcelable in this stub, unlike Play services' Status, which can be written to parcels.
 */
public final class Status {
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    public final StatusInfo connectionResult;

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, StatusInfo connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    /** Codes up to 0 mean success. */
    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", resolution=" + pendingIntent + ", message=" + statusMessage + "}";
    }
}
