// Stand-in for Play services' authorization client; bound at once to the local identity service stand-in.
package unnamed;

import android.os.IBinder;

public final class AuthorizationServiceClient extends com.google.android.gms.common.internal.BaseGmsClient<AuthorizationServiceProxy> {
    public AuthorizationServiceClient() {
        onServiceConnected(new IdentityServiceStub(AuthorizationServiceProxy.DESCRIPTOR));
    }

    @Override
    protected AuthorizationServiceProxy createServiceInterface(IBinder binder) {
        return new AuthorizationServiceProxy(binder);
    }
}
