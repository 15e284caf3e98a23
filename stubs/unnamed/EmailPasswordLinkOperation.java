// Stand-in for Firebase Auth's "link with email and password" operation.
package unnamed;

public final class EmailPasswordLinkOperation extends AuthOperation {
    public final EmailCredential credential;
    public final String tenantId;

    public EmailPasswordLinkOperation(EmailCredential credential, String tenantId) {
        this.credential = CommonChecks.checkNotNull(credential);
        this.tenantId = tenantId;
    }

    @Override
    protected void apply(AccountRef user) {
        CommonChecks.checkNotEmpty(credential.email);
        CommonChecks.checkNotEmpty(credential.password);
        user.providerIds.add(credential.getProvider());
    }
}
