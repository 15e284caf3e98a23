/*
 * Records one method call as nine immutable fields and writes them into a parcel under numbers 1
 * to 9. Codes, ids and latency are written with writeInt, the two timestamps with writeLong, and
 * the caller names with writeString.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** One method-call record: method, result and connection codes, start/end time, caller, service and latency (-1 unknown). */
public final class SessionInfo extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(9);

    public final int methodKey;
    public final int resultStatusCode;
    public final int connectionStatusCode;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final String callingModuleId;
    public final String callingEntryPoint;
    public final int serviceId;
    public final int latencyMillis;

    public SessionInfo(int methodKey, int resultStatusCode, int connectionStatusCode, long startTimeMillis, long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionStatusCode = connectionStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callingModuleId = callingModuleId;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position begin returns is handed to end after the last field, closing the block
        // around all nine fields.
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeInt(dest, 1, methodKey);
        ParcelWriter.writeInt(dest, 2, resultStatusCode);
        ParcelWriter.writeInt(dest, 3, connectionStatusCode);
        // Start and end times are written separately as fields 4 and 5; no duration is derived
        // here.
        ParcelWriter.writeLong(dest, 4, startTimeMillis);
        ParcelWriter.writeLong(dest, 5, endTimeMillis);
        ParcelWriter.writeString(dest, 6, callingModuleId);
        ParcelWriter.writeString(dest, 7, callingEntryPoint);
        ParcelWriter.writeInt(dest, 8, serviceId);
        // The value is written as given, so -1 reaches the reader unchanged.
        ParcelWriter.writeInt(dest, 9, latencyMillis);
        ParcelWriter.end(dest, start);
    }
}
