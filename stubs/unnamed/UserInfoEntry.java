// Stand-in for Firebase Auth's per-provider user info of a user.
package unnamed;

import android.net.Uri;

public final class UserInfoEntry {
    public String uid;
    public String providerId;
    public String displayName;
    public String photoUrlString;
    public Uri photoUri;
    public String email;
    public String phoneNumber;
    public boolean emailVerified;
    public String rawUserInfo;
}
