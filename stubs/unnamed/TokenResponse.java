// Stand-in for a Firebase Auth token response.
package unnamed;

public final class TokenResponse implements ApiResponse {
    public final String idToken;
    public final String refreshToken;

    public TokenResponse(String idToken, String refreshToken) {
        this.idToken = idToken;
        this.refreshToken = refreshToken;
    }
}
