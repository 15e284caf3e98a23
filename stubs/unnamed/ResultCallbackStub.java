// Stand-in for Play services' result callback binders: [Status, result] from the service completes the
// task with the result, or fails it with ApiException. kind 0 begin sign-in, 1 sign-in intent, 2 authorize
// (StatusCallbackStub: a call with the Status only).
package unnamed;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultCallbackStub extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.api.identity.internal.IResultCallback";
    public final IdentityApiClient api;
    public final TaskCompletionSource completionSource;
    public final int kind;

    public ResultCallbackStub(IdentityApiClient api, TaskCompletionSource completionSource) {
        this(api, completionSource, 2);
    }

    public ResultCallbackStub(IdentityApiClient api, TaskCompletionSource completionSource, int kind) {
        this(api, completionSource, kind, DESCRIPTOR);
    }

    ResultCallbackStub(IdentityApiClient api, TaskCompletionSource completionSource, int kind, String descriptor) {
        this.api = api;
        this.completionSource = completionSource;
        this.kind = kind;
        attachInterface(null, descriptor);
    }

    Object readResult(Parcel data) {
        return data.readInt() != 0 ? data.readValue(getClass().getClassLoader()) : null;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        data.enforceInterface(getInterfaceDescriptor());
        // Reads the status as a bare code and message, not in the safe-parcel form Play services
        // writes, so its resolution and connection result are always null.
        Status status = data.readInt() != 0 ? new Status(data.readInt(), data.readString(), null, null) : null;
        Object result = readResult(data);
        if (status != null && status.isSuccess()) {
            completionSource.setResult(result);
        } else {
            completionSource.setException(new ApiException(status != null ? status : new Status(8, null, null, null)));
        }
        return true;
    }
}
