package unnamed;

/** AES-CTR-HMAC AEAD parameters: keySize is the AES key size; hashType names the HMAC hash (e.g. "SHA256"). */
public class CtrHmacParameters extends ParametersBase {
    public int hmacKeySize;
    public String hashType;

    public static CtrHmacParamsBuilder builder() {
        return new CtrHmacParamsBuilder();
    }
}
