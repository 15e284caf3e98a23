// Stand-in for Play services' IGetCredentialCallbacks stub: the binder the credential service answers
// through; the answer completes the task of the call (kind 1: get credential).
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CredentialCallback extends Binder {
  public static final String DESCRIPTOR = "com.google.android.gms.identitycredentials.internal.IGetCredentialCallbacks";

  public final TaskCompletionSource<Object> completion;
  public final int kind;

  public CredentialCallback(TaskCompletionSource<Object> completion, int kind) {
    this.completion = completion;
    this.kind = kind;
  }

  /** Status 0 completes the task with the response; any other status fails it. */
  public void onResult(int statusCode, Bundle response) {
    if (statusCode == 0) {
      completion.setResult(response);
    } else {
      completion.setException(new IllegalStateException("Credential request failed with status " + statusCode));
    }
  }

  /** Call 1 carries the status code and the response bundle. */
  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code != 1) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(DESCRIPTOR);
    onResult(data.readInt(), data.readBundle(getClass().getClassLoader()));
    return true;
  }
}
