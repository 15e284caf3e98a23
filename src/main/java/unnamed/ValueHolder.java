package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * kind 0: a keyset (first = List of KeyEntry, second = Integer primary key id).
 * kind 16: a primitive lookup (first = WrapperMap, second = WrapperEntry).
 * kind 26: AES-GCM-SIV parameters builder (first = Integer key size, second = KeyOption variant).
 */
public class ValueHolder {
    public final int kind;
    public Object first;
    public Object second;

    public ValueHolder(int kind) {
        this.kind = kind;
    }

    public KeyEntry getEntry(int index) {
        return (KeyEntry) ((List) first).get(index);
    }

    /** The entry with the primary id, or null. */
    public KeyEntry getPrimary() {
        for (Object entry : (List) first) {
            if (second != null && ((KeyEntry) entry).id == (Integer) second) {
                return (KeyEntry) entry;
            }
        }
        return null;
    }

    /** Monitoring annotations; this keyset form carries none. */
    public Map getAnnotations() {
        return Collections.emptyMap();
    }

    public Object getPrimitive(KeyEntry entry) throws GeneralSecurityException {
        KeyBase key = entry.getKey();
        PrimitiveFactory factory = (PrimitiveFactory) ((WrapperMap) first).constructors.get(key.getClass());
        if (factory == null) {
            throw new GeneralSecurityException("No PrimitiveConstructor for " + key.getClass());
        }
        return factory.buildKeyPrimitive(key);
    }

    public void setKeySize(int size) {
        first = size;
    }

    public GcmSivParameters build() throws GeneralSecurityException {
        int size = (Integer) first;
        if (size != 16 && size != 32) {
            throw new GeneralSecurityException("Invalid key size " + size + "; only 16-byte and 32-byte AES keys are supported");
        }
        GcmSivParameters parameters = new GcmSivParameters();
        parameters.keySize = size;
        parameters.variant = (KeyOption) second;
        return parameters;
    }
}
