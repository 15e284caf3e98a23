// Stand-in for a Play services API client (GoogleApi): made from a context and its options; getService() is the connected service's proxy.
package unnamed;

import android.content.Context;
import android.os.Binder;

public class ServiceClient {
    public static final Object lock = new Object();
    public final Context context;
    public final ClientOptions options;
    private final ServiceProxy service;

    public ServiceClient(Context context, ClientOptions options) {
        this.context = context;
        this.options = options;
        this.service = new ServiceProxy(new Binder(), "com.google.android.gms.common.internal.service.ICommonService");
    }

    public Object getService() {
        return service;
    }
}
