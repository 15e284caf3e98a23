// Stand-in for Play services' identity credential client: its service is the credential service proxy.
package unnamed;

import android.os.IBinder;
import com.google.android.gms.common.internal.BaseGmsClient;

public class IdentityCredentialClient extends BaseGmsClient<IdentityCredentialService> {
  @Override
  protected IdentityCredentialService createServiceInterface(IBinder binder) {
    return new IdentityCredentialServiceProxy(binder);
  }
}
