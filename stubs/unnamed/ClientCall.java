// Stand-in for Play services' RemoteCall: a call run against a connected client, completing the task it is given.
package unnamed;

import android.os.RemoteException;

public interface ClientCall {
  void accept(Object client, Object completion) throws RemoteException;
}
