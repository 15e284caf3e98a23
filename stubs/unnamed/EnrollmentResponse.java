// Stand-in for Firebase Auth's "start MFA enrollment" response (phone: session info; TOTP: shared secret).
package unnamed;

public final class EnrollmentResponse implements ApiResponse {
    public final String sessionInfo;
    public final String sharedSecretKey;

    public EnrollmentResponse(String sessionInfo, String sharedSecretKey) {
        this.sessionInfo = sessionInfo;
        this.sharedSecretKey = sharedSecretKey;
    }

    public String getSessionInfo() {
        return sessionInfo;
    }
}
