// Stand-in for Play services' supervised service connection; the connection tracker never tracks these.
package unnamed;

import android.content.ServiceConnection;

public interface SupervisedConnection extends ServiceConnection {}
