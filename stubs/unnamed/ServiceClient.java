// Stand-in for a Play services API client (GoogleApi): made from a context and its options; getService() is the connected service's proxy.
// It is a BaseGmsClient, as are the clients TaskBridge uses and IdentityCredentialClient.
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.common.internal.BaseGmsClient;

public class ServiceClient extends BaseGmsClient<ServiceProxy> {
    public static final Object lock = new Object();
    public final Context context;
    public final ClientOptions options;

    public ServiceClient(Context context, ClientOptions options) {
        this.context = context;
        this.options = options;
        onServiceConnected(new Binder());
    }

    @Override
    protected ServiceProxy createServiceInterface(IBinder binder) {
        return new ServiceProxy(binder, "com.google.android.gms.common.internal.service.ICommonService");
    }
}
