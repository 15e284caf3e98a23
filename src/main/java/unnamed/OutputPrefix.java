package unnamed;

import java.security.GeneralSecurityException;

/** The proto OutputPrefixType: PREFIXED (TINK) or NONE (RAW), with the key variant each stands for. */
public enum OutputPrefix {
    PREFIXED(KeyOption.PREFIXED), NONE(KeyOption.UNPREFIXED);

    public final KeyOption variant;

    OutputPrefix(KeyOption variant) {
        this.variant = variant;
    }

    public static OutputPrefix of(KeyOption variant) throws GeneralSecurityException {
        for (OutputPrefix prefix : values()) {
            if (prefix.variant == variant) {
                return prefix;
            }
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }
}
