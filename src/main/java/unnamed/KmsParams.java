package unnamed;

/** Parameters of a KMS key: the key URI at the KMS and the variant. */
public class KmsParams extends ParametersBase {
    public final String keyUri;

    public KmsParams(String keyUri, KeyOption variant) {
        this.keyUri = keyUri;
        this.variant = variant;
    }
}
