// Stand-in for Play services' status callback binder: the service's Status completes the task
// (success: null result; else ApiException). kind 1 revoke access, 2 clear token.
package unnamed;

import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusCallbackStub extends ResultCallbackStub {
    public StatusCallbackStub(IdentityApiClient api, TaskCompletionSource completionSource, int kind) {
        super(api, completionSource, kind, "com.google.android.gms.common.api.internal.IStatusCallback");
    }

    @Override
    Object readResult(Parcel data) {
        return null;
    }
}
