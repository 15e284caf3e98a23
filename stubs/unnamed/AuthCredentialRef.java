// Stand-in for Firebase Auth's AuthCredential: a sign-in credential of one provider (e.g. "google.com").
package unnamed;

public class AuthCredentialRef {
    public final String provider;

    public AuthCredentialRef(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }
}
