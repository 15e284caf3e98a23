// Stand-in for Firebase Auth's PhoneAuthCredential.
package unnamed;

public final class PhoneCredential extends AuthCredentialRef {
    public final String verificationId;
    public final String smsCode;
    public final String phoneNumber;

    public PhoneCredential(String verificationId, String smsCode, String phoneNumber) {
        super("phone");
        this.verificationId = verificationId;
        this.smsCode = smsCode;
        this.phoneNumber = phoneNumber;
    }
}
