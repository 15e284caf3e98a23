// Stand-in for Play services' status callback binder: the service's Status completes the task
// (success: null result; else ApiException). kind 1 revoke access, 2 clear token.
package unnamed;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusCallbackStub extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.common.api.internal.IStatusCallback";
    public final IdentityApiClient api;
    public final TaskCompletionSource completionSource;
    public final int kind;

    public StatusCallbackStub(IdentityApiClient api, TaskCompletionSource completionSource, int kind) {
        this.api = api;
        this.completionSource = completionSource;
        this.kind = kind;
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        Status status = data.readInt() != 0 ? new Status(data.readInt(), data.readString(), null, null) : null;
        if (status != null && status.isSuccess()) {
            completionSource.setResult(null);
        } else {
            completionSource.setException(new ApiException(status != null ? status : new Status(8, null, null, null)));
        }
        return true;
    }
}
