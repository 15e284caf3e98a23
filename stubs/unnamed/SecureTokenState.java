// Stand-in for Firebase Auth's token state: refresh/access token, lifetime in seconds, type.
package unnamed;

public final class SecureTokenState {
    public final String refreshToken;
    public final String accessToken;
    public final Long expiresIn;
    public final String tokenType;

    public SecureTokenState(String refreshToken, String accessToken, Long expiresIn, String tokenType) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
    }
}
