// Stand-in for Play services' ISignInService proxy (codes: 1 begin sign-in, 3 sign-in intent).
package unnamed;

import android.os.IBinder;

public final class SignInServiceProxy extends ServiceProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.api.identity.internal.ISignInService";

    public SignInServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
