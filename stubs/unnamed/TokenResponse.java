// Stand-in for a Firebase Auth token response.
package unnamed;

public final class TokenResponse extends SignInResponse {
    public TokenResponse(String idToken, String refreshToken) {
        super(idToken, refreshToken);
    }
}
