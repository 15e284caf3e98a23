// Stand-in for Play services' Identity API client (the GoogleApi the callback binders report for).
package unnamed;

import android.content.Context;

public final class IdentityApiClient {
    public final Context context;

    public IdentityApiClient(Context context) {
        this.context = context;
    }
}
