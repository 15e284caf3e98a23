// Stand-in for a Firebase Auth sign-in response (TokenResponse: the same two tokens).
package unnamed;

public class SignInResponse implements ApiResponse {
    public final String idToken;
    public final String refreshToken;

    public SignInResponse(String idToken, String refreshToken) {
        this.idToken = idToken;
        this.refreshToken = refreshToken;
    }
}
