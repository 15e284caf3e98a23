/*
 * Holds the fields of one of two builders, selected by kind, with extra holding a value whose type
 * depends on the builder kind. The EAX setters write into a single parameters object that
 * buildParameters validates and returns, and buildKey assembles a ParsedKey from the key-byte
 * fields.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * kind 1: AES-CTR-HMAC key builder (primaryBytes AES key, secondaryBytes HMAC key, extra the
 * Integer id requirement). kind 2: EAX parameters builder (extra the KeyOption variant).
 */
public class MultiBuilder {
    public final int kind;
    public KeyBytes primaryBytes;
    public KeyBytes secondaryBytes;
    public Object extra;
    public ParametersBase parameters;
    /**
     * buildParameters returns this same object on every call, so setting values afterwards changes
     * parameters already handed out.
     */
    private final EaxParameters eax = new EaxParameters();

    public MultiBuilder(int kind) {
        this.kind = kind;
    }

    public void setKeySize(int size) {
        eax.keySize = size;
    }

    public void setIvSize(int size) {
        eax.ivSize = size;
    }

    public void useDefaultTagSize() {
        eax.tagSize = 16;
    }

    public EaxParameters buildParameters() throws GeneralSecurityException {
        // Accepts only 16 or 32 bytes; an unset size of 0 also fails here.
        if (eax.keySize != 16 && eax.keySize != 32) {
            throw new GeneralSecurityException("Invalid key size " + eax.keySize + "; only 16-byte and 32-byte AES keys are supported");
        }
        // extra must hold a KeyOption for this builder, otherwise the cast throws.
        eax.variant = (KeyOption) extra;
        return eax;
    }

    public ParsedKey buildKey() throws GeneralSecurityException {
        // extra must hold an Integer or null here, otherwise the cast throws.
        return new ParsedKey(parameters, primaryBytes, secondaryBytes, (Integer) extra);
    }
}
