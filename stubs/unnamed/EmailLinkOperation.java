// Stand-in for Firebase Auth's "link with email link" operation.
package unnamed;

public final class EmailLinkOperation extends AuthOperation {
    public final EmailCredential credential;

    public EmailLinkOperation(EmailCredential credential) {
        this.credential = CommonChecks.checkNotNull(credential);
    }

    @Override
    protected void apply(AccountRef user) {
        CommonChecks.checkNotEmpty(credential.email);
        CommonChecks.checkNotEmpty(credential.signInLink);
        user.providerIds.add(credential.getProvider());
    }
}
