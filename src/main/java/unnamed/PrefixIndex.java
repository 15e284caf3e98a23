package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** Primitives by output prefix (ByteSequence of 0 or 5 bytes to a List); SHARED holds none. */
public final class PrefixIndex {
    public static final PrefixIndex SHARED = new PrefixIndex(new HashMap());
    public final HashMap prefixMap;

    public PrefixIndex(HashMap prefixMap) {
        this.prefixMap = prefixMap;
    }

    /** The primitives whose 5-byte prefix starts data, then those without prefix. */
    public List candidates(byte[] data) {
        List result = new ArrayList();
        if (data.length >= 5) {
            List prefixed = (List) prefixMap.get(new ByteSequence(Arrays.copyOf(data, 5)));
            if (prefixed != null) {
                result.addAll(prefixed);
            }
        }
        List raw = (List) prefixMap.get(new ByteSequence(new byte[0]));
        if (raw != null) {
            result.addAll(raw);
        }
        return result;
    }

    /** Tries each candidate (an EntryPrimitive or PrimitiveWithId) in turn. */
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        for (Object candidate : candidates(ciphertext)) {
            EntryPrimitive primitive = candidate instanceof PrimitiveWithId ? ((PrimitiveWithId) candidate).primitive : (EntryPrimitive) candidate;
            try {
                return primitive.decrypt(ciphertext, associatedData);
            } catch (GeneralSecurityException e) {
                // the next key may fit
            }
        }
        throw new GeneralSecurityException("decryption failed");
    }
}
