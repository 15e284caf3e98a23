package unnamed;

/** The outcome of a credential request; GetCredentialSuccess carries the credential. */
public abstract class CredentialResponse {
}
