package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

/**
 * The primitive of kind-4 wrappers. Key primitives subclass it; the set built by the wrapper
 * encrypts with its primary and decrypts with the key its prefix names.
 */
public class SetPrimitive implements EntryPrimitive {
    public final SetPrimitive primary;
    public final PrefixIndex index;

    public SetPrimitive(SetPrimitive primary, HashMap prefixMap) {
        this.primary = primary;
        this.index = new PrefixIndex(prefixMap);
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return primary.encrypt(plaintext, associatedData);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return index.decrypt(ciphertext, associatedData);
    }
}
