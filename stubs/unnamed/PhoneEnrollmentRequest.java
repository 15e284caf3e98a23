// Stand-in for Firebase Auth's "start phone MFA enrollment" request.
package unnamed;

public final class PhoneEnrollmentRequest extends EnrollmentRequest {
    public final String phoneNumber;

    public PhoneEnrollmentRequest(String idToken, String phoneNumber) {
        super(idToken);
        this.phoneNumber = phoneNumber;
    }
}
