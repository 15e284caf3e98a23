// Stand-in for Play services' sign-in client; bound at once to the local identity service stand-in.
package unnamed;

import android.os.IBinder;

public final class SignInServiceClient extends com.google.android.gms.common.internal.BaseGmsClient<SignInServiceProxy> {
    public SignInServiceClient() {
        onServiceConnected(new IdentityServiceStub(SignInServiceProxy.DESCRIPTOR));
    }

    @Override
    protected SignInServiceProxy createServiceInterface(IBinder binder) {
        return new SignInServiceProxy(binder);
    }
}
