// Stand-in for Firebase Auth's token state: refresh/access token, lifetime in seconds, type, issue time.
package unnamed;

public final class SecureTokenState {
    public final String refreshToken;
    public final String accessToken;
    public final Long expiresIn;
    public final String tokenType;
    public final long issuedAt;

    public SecureTokenState(String refreshToken, String accessToken, Long expiresIn, String tokenType) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
        this.issuedAt = System.currentTimeMillis();
    }
}
