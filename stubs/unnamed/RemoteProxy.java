// Stand-in for Play services' base binder proxy: the remote binder and its interface descriptor.
package unnamed;

import android.os.IBinder;

public interface RemoteProxy {
  IBinder getRemote();

  String getDescriptor();
}
