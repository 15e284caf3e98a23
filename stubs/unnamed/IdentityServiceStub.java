// Stand-in for the Play services identity service (the other end of the binder). It has no Google
// account: revoke access and clear token succeed; authorize and both sign-in calls answer
// SIGN_IN_REQUIRED (4). Incoming parcels: [token, callback binder, request, api metadata];
// the callback gets [token, 1, status code, status message] and, for result calls, 0 (no result).
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class IdentityServiceStub extends Binder {
    public final String descriptor;

    public IdentityServiceStub(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < 1 || code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        IBinder callback = data.readStrongBinder();
        boolean statusOnly = descriptor.equals(AuthorizationServiceProxy.DESCRIPTOR) && (code == 3 || code == 4);
        Status status = statusOnly ? new Status(0, null, null, null) : new Status(4, "No Google account is signed in on this device", null, null);
        Parcel out = Parcel.obtain();
        try {
            out.writeInterfaceToken(callback.getInterfaceDescriptor());
            out.writeInt(1);
            out.writeInt(status.getStatusCode());
            out.writeString(status.getStatusMessage());
            if (!statusOnly) {
                out.writeInt(0);
            }
            callback.transact(1, out, null, IBinder.FLAG_ONEWAY);
        } finally {
            out.recycle();
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
