package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

/**
 * The set built by kind-4 wrappers: encrypts with its primary and decrypts with the key its prefix names.
 */
public class SetPrimitive implements EntryPrimitive {
    public final EntryPrimitive primary;
    public final PrefixIndex index;

    public SetPrimitive(EntryPrimitive primary, HashMap prefixMap) {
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
