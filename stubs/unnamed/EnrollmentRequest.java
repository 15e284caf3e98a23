// Stand-in for Firebase Auth's "start MFA enrollment" request.
package unnamed;

public class EnrollmentRequest {
    public final String idToken;

    public EnrollmentRequest(String idToken) {
        this.idToken = idToken;
    }
}
