// Stand-in for Firebase Auth's "start TOTP MFA enrollment" request.
package unnamed;

public final class TotpEnrollmentRequest extends EnrollmentRequest {
    public TotpEnrollmentRequest(String idToken) {
        super(idToken);
    }
}
