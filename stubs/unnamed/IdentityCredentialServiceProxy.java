// Stand-in for Play services' IIdentityCredentialService proxy: sends one-way calls to the remote binder.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IdentityCredentialServiceProxy extends ServiceProxy implements IdentityCredentialService {
  public IdentityCredentialServiceProxy(IBinder remote) {
    super(remote, DESCRIPTOR);
  }

  /** Sends the parcel as a one-way call with the given code; the parcel is recycled either way. */
  public void transactOneWay(Parcel data, int code) throws RemoteException {
    try {
      remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
    } finally {
      data.recycle();
    }
  }
}
