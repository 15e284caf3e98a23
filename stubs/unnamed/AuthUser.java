// Stand-in for Firebase Auth's FirebaseUser (not served here): the signed-in user's id and profile.
package unnamed;

public class AuthUser {
    public final String uid;
    public String email;
    public String displayName;

    public AuthUser(String uid) {
        this.uid = uid;
    }
}
