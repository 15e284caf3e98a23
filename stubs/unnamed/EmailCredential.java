// Stand-in for Firebase Auth's EmailAuthCredential: password or email-link sign-in.
package unnamed;

public final class EmailCredential extends AuthCredentialRef {
    public final String email;
    public final String password;
    public final String signInLink;

    public EmailCredential(String email, String password, String signInLink) {
        super("password");
        this.email = email;
        this.password = password;
        this.signInLink = signInLink;
    }
}
