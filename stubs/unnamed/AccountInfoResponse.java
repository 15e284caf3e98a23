// Stand-in for Firebase Auth's account-info response: the user list, and the fields of one user
// (the form a user is built from).
package unnamed;

import java.util.List;

public final class AccountInfoResponse implements ApiResponse, LookupResult {
    public static final class UserList {
        public List users;
    }

    public static final class ProviderList {
        public List items;
    }

    public UserList userList = new UserList();
    public String localId;
    public String email;
    public String displayName;
    public String photoUrl;
    public boolean emailVerified;
    public String phoneNumber;
    public ProviderList providerInfo = new ProviderList();
    public long lastSignInAt;
    public long createdAt;
    public boolean newUser;
    public Object oauthCredential;
    public List mfaEnrollments;
    public List passkeys;
}
