/*
 * A process-wide singleton holding the current WrapperMap in an AtomicReference, so a new map can
 * be swapped in with one reference update.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The current primitive wrappers and constructors. */
public final class WrapperRegistry {
    public static final WrapperRegistry INSTANCE = new WrapperRegistry();
    public final AtomicReference<WrapperMap> current = new AtomicReference<>(new WrapperMap());
}
