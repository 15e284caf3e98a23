/*
 * Turns a keyset into a primitive: it refuses a keyset without a valid primary by throwing
 * GeneralSecurityException, then asks lookup for the primary key's primitive.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Wraps a keyset as its primary key's primitive. */
public final class DefaultWrapper {
    public static Object wrap(ValueHolder keyset, ValueHolder lookup) throws GeneralSecurityException {
        if (!KeysetChecks.hasValidPrimary(keyset)) {
            throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
        }
        return lookup.getPrimitive(keyset.getPrimary());
    }
}
